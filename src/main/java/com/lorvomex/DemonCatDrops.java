/*
 * Rolls extra drops for demon cats on the server: a chance at a wooden heart, plus at most one
 * rare item that depends on the variant.
 */
package com.lorvomex;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1799;

public final class DemonCatDrops {
    private DemonCatDrops() {
    }

    public static void tryDropWoodenHearts(class_1309 entity, class_1282 damageSource) {
        // Non-cats and the client side are ignored; damageSource is not used.
        if (!(entity instanceof class_1451 cat) || entity.method_37908().field_9236) {
            return;
        }

        // Each roll draws a fresh double in [0, 1), so a chance of 0.25 succeeds about once in
        // four.
        if (DemonCats.isDemonCat(cat) && cat.method_59922().method_43058() < CatrificeConfig.INSTANCE.woodenHeartDropChance) {
            cat.method_5775(new class_1799(LorvoMex.WOODEN_HEART));
        }

        // This roll is independent of the heart roll. The else-if makes the two rare items
        // exclusive, and only the item matching the cat's variant can drop.
        if (DemonCats.isCrimsonDemonCat(cat) && cat.method_59922().method_43058() < CatrificeConfig.INSTANCE.rareDemonCatDropChance) {
            cat.method_5775(new class_1799(LorvoMex.CHARRED_WHISKER));
        } else if (DemonCats.isWarpedDemonCat(cat) && cat.method_59922().method_43058() < CatrificeConfig.INSTANCE.rareDemonCatDropChance) {
            cat.method_5775(new class_1799(LorvoMex.WARPED_CLAW));
        }
    }
}
