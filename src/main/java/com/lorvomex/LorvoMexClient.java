/*
 * Client-only setup that gives the cursed bomb entity a class_956 renderer and gives both soul
 * fluids still and flowing textures. It also assigns the class_1921.method_23583 layer to all four
 * fluid forms and to the depressifier block. @Environment(CLIENT) limits the class to the client
 * side.
 */
package com.lorvomex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_956;

@Environment(EnvType.CLIENT)
public class LorvoMexClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(
				LorvoMex.CURSED_BOMB_ENTITY,
				context -> new class_956(context)
		);

		// Each handler covers both the source and the flowing form of one fluid, and the texture
		// ids resolve in the mod namespace through LorvoMex.id.
		FluidRenderHandlerRegistry.INSTANCE.register(
				LorvoMex.CAT_SOULS,
				LorvoMex.FLOWING_CAT_SOULS,
				new SimpleFluidRenderHandler(
						LorvoMex.id("block/cat_souls_still"),
						LorvoMex.id("block/cat_souls_flow")
				)
		);

		FluidRenderHandlerRegistry.INSTANCE.register(
				LorvoMex.DEMON_CAT_SOULS,
				LorvoMex.FLOWING_DEMON_CAT_SOULS,
				new SimpleFluidRenderHandler(
						LorvoMex.id("block/demon_cat_souls_still"),
						LorvoMex.id("block/demon_cat_souls_flow")
				)
		);

		BlockRenderLayerMap.INSTANCE.putFluids(
				class_1921.method_23583(),
				LorvoMex.CAT_SOULS,
				LorvoMex.FLOWING_CAT_SOULS,
				LorvoMex.DEMON_CAT_SOULS,
				LorvoMex.FLOWING_DEMON_CAT_SOULS
		);

		// The depressifier block shares the same render layer as the soul fluids.
		BlockRenderLayerMap.INSTANCE.putBlock(
				LorvoMex.DEPRESSIFIER,
				class_1921.method_23583()
		);
	}
}
