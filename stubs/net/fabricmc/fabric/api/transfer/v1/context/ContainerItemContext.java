// Stand-in for Fabric API's ContainerItemContext, with the context around one initial stack; not the real type.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1799;

public interface ContainerItemContext {
	ItemVariant getItemVariant();

	long getAmount();

	long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction);

	/** A context whose one slot starts with a copy of the stack; items that no longer fit there are voided. */
	static ContainerItemContext withInitial(class_1799 stack) {
		return new InitialContents(ItemVariant.of(stack), stack.method_7947());
	}

	final class InitialContents extends SnapshotParticipant<InitialContents.Slot> implements ContainerItemContext {
		private ItemVariant variant;
		private long amount;

		private InitialContents(ItemVariant variant, long amount) {
			this.variant = variant;
			this.amount = amount;
		}

		@Override
		public ItemVariant getItemVariant() {
			return variant;
		}

		@Override
		public long getAmount() {
			return amount;
		}

		/** Takes that many of the held items out and puts the new ones in their place. */
		@Override
		public long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
			StoragePreconditions.notBlankNotNegative(newVariant, maxAmount);
			if (maxAmount == 0 || amount < maxAmount) {
				return 0;
			}
			updateSnapshots(transaction);
			if (amount == maxAmount) {
				variant = newVariant;
			} else {
				amount -= maxAmount;
			}
			return maxAmount;
		}

		@Override
		protected Slot createSnapshot() {
			return new Slot(variant, amount);
		}

		@Override
		protected void readSnapshot(Slot snapshot) {
			variant = snapshot.variant();
			amount = snapshot.amount();
		}

		record Slot(ItemVariant variant, long amount) {
		}
	}
}
