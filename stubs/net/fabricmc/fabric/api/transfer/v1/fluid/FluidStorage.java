// Stand-in for Fabric API's FluidStorage; not the real class.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_2350;

public final class FluidStorage {
	public static final BlockApiLookup<Storage<FluidVariant>, class_2350> SIDED = new BlockApiLookup<>();

	private FluidStorage() {
	}
}
