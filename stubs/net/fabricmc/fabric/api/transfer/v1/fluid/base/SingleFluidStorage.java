// Stand-in for Fabric API's SingleFluidStorage: one fluid at a time, up to its capacity, changed only inside
// transactions; not the real class.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class SingleFluidStorage extends SnapshotParticipant<SingleFluidStorage.Contents> implements Storage<FluidVariant> {
	public FluidVariant variant = FluidVariant.blank();
	public long amount;

	protected abstract long getCapacity(FluidVariant variant);

	protected boolean canInsert(FluidVariant variant) {
		return true;
	}

	protected boolean canExtract(FluidVariant variant) {
		return true;
	}

	@Override
	public long insert(FluidVariant insertedVariant, long maxAmount, TransactionContext transaction) {
		StoragePreconditions.notBlankNotNegative(insertedVariant, maxAmount);
		if ((insertedVariant.equals(variant) || variant.isBlank()) && canInsert(insertedVariant)) {
			long inserted = Math.min(maxAmount, getCapacity(insertedVariant) - amount);
			if (inserted > 0) {
				updateSnapshots(transaction);
				variant = insertedVariant;
				amount += inserted;
				return inserted;
			}
		}
		return 0;
	}

	@Override
	public long extract(FluidVariant extractedVariant, long maxAmount, TransactionContext transaction) {
		StoragePreconditions.notBlankNotNegative(extractedVariant, maxAmount);
		if (extractedVariant.equals(variant) && canExtract(extractedVariant)) {
			long extracted = Math.min(maxAmount, amount);
			if (extracted > 0) {
				updateSnapshots(transaction);
				amount -= extracted;
				if (amount == 0) {
					variant = FluidVariant.blank();
				}
			}
			return extracted;
		}
		return 0;
	}

	@Override
	protected Contents createSnapshot() {
		return new Contents(variant, amount);
	}

	@Override
	protected void readSnapshot(Contents snapshot) {
		variant = snapshot.variant();
		amount = snapshot.amount();
	}

	public void readNbt(class_2487 nbt, class_7225.class_7874 registries) {
		// The registries argument is ignored here and only the fluid id is kept, whereas Fabric's
		// storage encodes and decodes the whole variant, components included, through its codec
		// with those registries.
		String[] id = nbt.method_10562("variant").getString("fluid").split(":", 2);
		variant = id.length < 2 ? FluidVariant.blank() : FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(id[0], id[1])));
		amount = nbt.method_10537("amount");
	}

	public void writeNbt(class_2487 nbt, class_7225.class_7874 registries) {
		class_2487 variantNbt = new class_2487();
		variantNbt.putString("fluid", String.valueOf(class_7923.field_41173.method_10221(variant.getFluid())));
		nbt.method_10566("variant", variantNbt);
		nbt.method_10544("amount", amount);
	}

	public record Contents(FluidVariant variant, long amount) {
	}
}
