// Stand-in for the Team Reborn Energy API's EnergyStorage; not the real type.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_9331;

public interface EnergyStorage {
	/**
	 * Built without an identifier here, while the real API gets ITEM from ItemApiLookup.get with
	 * one.
	 */
	ItemApiLookup<EnergyStorage, ContainerItemContext> ITEM = new ItemApiLookup<>();
	class_9331<Long> ENERGY_COMPONENT = new class_9331<>("team_reborn_energy:energy");

	default boolean supportsInsertion() {
		return true;
	}

	long insert(long maxAmount, TransactionContext transaction);

	default boolean supportsExtraction() {
		return true;
	}

	long extract(long maxAmount, TransactionContext transaction);

	long getAmount();

	long getCapacity();
}
