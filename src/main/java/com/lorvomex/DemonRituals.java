/*
 * Reacts to lightning at a position that holds a depressifier block entity. handleLightningAt
 * first converts the depressifier's full cat souls, then tries a ritual that transforms certain
 * blocks and wooden heart items around it. Effects play only when the ritual changed something.
 * The return value tells the caller whether either step did anything.
 */
package com.lorvomex;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public final class DemonRituals {
    private DemonRituals() {
    }

    public static boolean handleLightningAt(class_3218 level, class_2338 pos) {
        if (level.method_8321(pos) instanceof DepressifierBlockEntity depressifier) {
            // Both steps run before the OR, so the ritual is tried even after a conversion.
            // Conversion comes first, so containsDemonCatSouls sees its result within the same
            // strike.
            boolean converted = depressifier.transformFullCatSoulsToDemonCatSouls();
            boolean ritual = tryRunLightningRitual(level, pos, depressifier);
            return converted || ritual;
        }

        return false;
    }

    private static boolean tryRunLightningRitual(class_3218 level, class_2338 depressifierPos, DepressifierBlockEntity depressifier) {
        // The ritual needs the config switch, demon cat souls and a positive amount. The amount is
        // not reduced here.
        if (!CatrificeConfig.INSTANCE.enableLightningRituals
                || !depressifier.containsDemonCatSouls()
                || depressifier.getAmount() <= 0) {
            return false;
        }

        // Block and item changes are summed; a total of zero means no particles or sound.
        int changed = transformNearbyBlocks(level, depressifierPos);
        changed += transformNearbyItems(level, depressifierPos);

        if (changed <= 0) {
            return false;
        }

        level.method_14199(
                class_2398.field_22246,
                depressifierPos.method_10263() + 0.5,
                depressifierPos.method_10264() + 1.0,
                depressifierPos.method_10260() + 0.5,
                36,
                1.0,
                0.55,
                1.0,
                0.06
        );
        level.method_14199(
                class_2398.field_22249,
                depressifierPos.method_10263() + 0.5,
                depressifierPos.method_10264() + 0.8,
                depressifierPos.method_10260() + 0.5,
                24,
                1.0,
                0.45,
                1.0,
                0.03
        );
        level.method_8396(null, depressifierPos, LorvoMex.LIGHTNING_RITUAL_SOUND, class_3419.field_15245, 1.0F, 0.8F);
        return true;
    }

    private static int transformNearbyBlocks(class_3218 level, class_2338 center) {
        int changed = 0;

        // The inclusive box runs from (-2,-1,-2) to (+2,+2,+2) around the centre, which is 5×4×5 =
        // 100 positions.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-2, -1, -2), center.method_10069(2, 2, 2))) {
            class_2680 state = level.method_8320(pos);
            class_2680 replacement = getRitualReplacement(state);
            if (replacement == null) {
                continue;
            }

            // Each replaced block adds one to the count.
            level.method_8652(pos, replacement, 3);
            changed++;
        }

        return changed;
    }

    // Returns the block a ritual turns this state into, or null if it is unaffected
    private static class_2680 getRitualReplacement(class_2680 state) {
        // Each listed block becomes the default state of its target, so properties of the old
        // state are not carried over; the eight blocks checked last all map to one target.
        if (state.method_27852(class_2246.field_22090)) {
            return class_2246.field_22120.method_9564();
        }

        if (state.method_27852(class_2246.field_10114)) {
            return class_2246.field_22113.method_9564();
        }

        if (state.method_27852(class_2246.field_10540)) {
            return class_2246.field_22423.method_9564();
        }

        if (state.method_27852(class_2246.field_10431)
                || state.method_27852(class_2246.field_10511)
                || state.method_27852(class_2246.field_10037)
                || state.method_27852(class_2246.field_10306)
                || state.method_27852(class_2246.field_10533)
                || state.method_27852(class_2246.field_10010)
                || state.method_27852(class_2246.field_37545)
                || state.method_27852(class_2246.field_42729)) {
            return class_2246.field_22118.method_9564();
        }

        return null;
    }

    private static int transformNearbyItems(class_3218 level, class_2338 center) {
        int changed = 0;
        // The centre block's box grown by 3 on every side spans 7×7×7 blocks.
        class_238 area = new class_238(center).method_1014(3.0);

        for (class_1542 itemEntity : level.method_18467(class_1542.class, area)) {
            class_1799 stack = itemEntity.method_6983();
            if (!stack.method_31574(LorvoMex.WOODEN_HEART)) {
                continue;
            }

            // One random choice per item entity replaces the whole stack at the same size. A stack
            // of five hearts becomes five of one item but counts as one change.
            itemEntity.method_6979(new class_1799(
                    level.field_9229.method_43056() ? LorvoMex.CHARRED_WHISKER : LorvoMex.WARPED_CLAW,
                    stack.method_7947()
            ));
            changed++;
        }

        return changed;
    }
}
