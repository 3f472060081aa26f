/*
 * Checks what the client entrypoint registers. It covers the renderer factory for the cursed bomb
 * entity, the still and flow texture ids for the four soul fluids, and the render layer mapped for
 * those fluids and for the depressifier. It also checks that every texture it names exists as a
 * file on the classpath.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_5617;
import net.minecraft.class_956;
import net.minecraft.class_7923;

class ClientSetupTest extends ModHarness {
	@Test
	void clientEntrypointRegistersRenderersHandlersAndLayers() {
		class_5617<?> factory = EntityRendererRegistry.get(LorvoMex.CURSED_BOMB_ENTITY);
		assertTrue(factory.create(new class_5617.class_5618()) instanceof class_956);

		for (class_3611 fluid : new class_3611[] {LorvoMex.CAT_SOULS, LorvoMex.FLOWING_CAT_SOULS, LorvoMex.DEMON_CAT_SOULS, LorvoMex.FLOWING_DEMON_CAT_SOULS}) {
			// Still and flowing fluids share one texture pair, so the flowing_ prefix is stripped
			// from the registry path: a path flowing_x and a path x both expect block/x_still and
			// block/x_flow.
			String name = class_7923.field_41173.method_10221(fluid).path().replace("flowing_", "");
			class_2960[] textures = FluidRenderHandlerRegistry.INSTANCE.get(fluid).textures();
			assertArrayEquals(new class_2960[] {LorvoMex.id("block/" + name + "_still"), LorvoMex.id("block/" + name + "_flow")}, textures);
			for (class_2960 texture : textures) {
				// Each id is turned into assets/lorvomex/textures/<path>.png and looked up through
				// the system class loader. A registered texture with no file fails here, with the
				// id as the failure message.
				assertNotNull(ClassLoader.getSystemResource("assets/lorvomex/textures/" + texture.path() + ".png"), texture.toString());
			}
			assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getLayer(fluid));
		}
		assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getLayer(LorvoMex.DEPRESSIFIER));
		// The two demon cat variant textures are only checked to exist on the classpath; their
		// registration is not tested here.
		for (String variant : new String[] {"crimson_demon", "warped_demon"}) {
			assertNotNull(ClassLoader.getSystemResource("assets/lorvomex/textures/entity/cat/" + variant + ".png"), variant);
		}
	}
}
