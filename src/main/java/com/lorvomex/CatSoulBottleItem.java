/*
 * A drinkable bottle of cat souls, where one class serves both tiers through the demon flag.
 * Right-click starts a 32-tick drink. When the drink finishes, method_7861 records the stat and
 * consume trigger, applies the reincarnation effect on the server, uses one bottle and hands back
 * an empty glass bottle. The demon variant gives a longer, stronger effect and a different
 * tooltip.
 */
package com.lorvomex;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5328;
import net.minecraft.class_5712;

public class CatSoulBottleItem extends class_1792 {
    private static final int DRINK_DURATION = 32;
    private static final int CAT_REINCARNATION_DURATION = 3600;
    private static final int DEMON_REINCARNATION_DURATION = 24000;

    /**
     * Fixed at construction, so each item instance belongs to exactly one tier.
     */
    private final boolean demon;

    public CatSoulBottleItem(boolean demon, class_1792.class_1793 properties) {
        super(properties);
        this.demon = demon;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Null when a non-player entity drinks; the steps below branch on it.
        class_1657 player = entity instanceof class_1657 usedByPlayer ? usedByPlayer : null;
        if (player instanceof class_3222 serverPlayer) {
            // Fires the consume-item trigger and bumps this item's use statistic, only for server
            // players.
            class_174.field_1198.method_8821(serverPlayer, stack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(this));
        }

        // Applied only on the server. Demon bottles give 24000 ticks at amplifier 1, normal
        // bottles 3600 ticks at amplifier 0. The effect is not ambient and shows both its
        // particles and its icon.
        if (!level.field_9236) {
            entity.method_6092(new class_1293(
                    LorvoMex.REINCARNATION,
                    demon ? DEMON_REINCARNATION_DURATION : CAT_REINCARNATION_DURATION,
                    demon ? 1 : 0,
                    false,
                    true,
                    true
            ));
        }

        // The player path leaves the stack alone in creative mode, while any other entity always
        // loses one.
        if (player != null) {
            stack.method_57008(1, player);
        } else {
            stack.method_7934(1);
        }

        entity.method_32876(class_5712.field_28734);
        // Creative players get no empty bottle. If the drink emptied the stack, the empty bottle
        // replaces it; otherwise it goes into the inventory, or is dropped when the inventory is
        // full.
        if (player == null || !player.method_56992()) {
            class_1799 emptyBottle = new class_1799(class_1802.field_8469);
            if (stack.method_7960()) {
                return emptyBottle;
            }
            if (player != null && !player.method_31548().method_7394(emptyBottle)) {
                player.method_7328(emptyBottle, false);
            }
        }
        return stack;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        return DRINK_DURATION;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        return class_5328.method_29282(level, player, usedHand);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
        tooltip.add(class_2561.method_43471(demon
                        ? "tooltip.lorvomex.demon_cat_soul_bottle"
                        : "tooltip.lorvomex.cat_soul_bottle")
                .method_27692(demon ? class_124.field_1064 : class_124.field_1076));
    }
}
