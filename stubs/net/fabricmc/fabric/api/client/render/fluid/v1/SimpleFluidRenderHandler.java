// Stand-in for Fabric API's SimpleFluidRenderHandler: its still and flowing texture ids; nothing is drawn. Not the real class.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

public class SimpleFluidRenderHandler {
	protected final class_2960 stillTexture;
	protected final class_2960 flowingTexture;

	public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture) {
		this.stillTexture = stillTexture;
		this.flowingTexture = flowingTexture;
	}

	public class_2960[] textures() {
		return new class_2960[] {stillTexture, flowingTexture};
	}
}
