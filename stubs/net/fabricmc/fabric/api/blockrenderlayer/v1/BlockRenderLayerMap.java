// Stand-in for Fabric API's BlockRenderLayerMap: keeps the layer of each block and fluid; not the real type.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();
	private final Map<Object, class_1921> layers = new HashMap<>();

	public void putBlock(class_2248 block, class_1921 layer) {
		layers.put(block, layer);
	}

	public void putFluids(class_1921 layer, class_3611... fluids) {
		for (class_3611 fluid : fluids) {
			layers.put(fluid, layer);
		}
	}

	public class_1921 getLayer(Object blockOrFluid) {
		return layers.get(blockOrFluid);
	}
}
