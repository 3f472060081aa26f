// Stand-in for Fabric API's FluidVariant; not the real class.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

public final class FluidVariant implements TransferVariant<class_3611> {
	private final class_3611 fluid;

	private FluidVariant(class_3611 fluid) {
		this.fluid = fluid;
	}

	public static FluidVariant of(class_3611 fluid) {
		return new FluidVariant(fluid);
	}

	public static FluidVariant blank() {
		return new FluidVariant(class_3612.field_15906);
	}

	@Override
	public boolean isBlank() {
		return fluid == class_3612.field_15906;
	}

	public class_3611 getFluid() {
		return fluid;
	}

	public boolean isOf(class_3611 fluid) {
		return this.fluid == fluid;
	}

	@Override
	public boolean equals(Object other) {
		// Equality looks only at the fluid in this stub; Fabric's FluidVariant also carries data
		// components and compares them.
		return other instanceof FluidVariant variant && variant.fluid == fluid;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(fluid);
	}

	@Override
	public String toString() {
		return "FluidVariant{" + fluid + "}";
	}
}
