/*
 * Tests a cat's variant against the two demon variant keys and sets a matching collar colour
 * through a mixin accessor. Each check unwraps the registry key of the cat's variant entry, and an
 * entry without a key counts as not demon.
 */
package com.lorvomex;

import com.lorvomex.mixin.CatAccessor;

import net.minecraft.class_1451;
import net.minecraft.class_1767;
import net.minecraft.class_5321;
import net.minecraft.class_7375;

public final class DemonCats {
    private DemonCats() {
    }

    public static boolean isDemonCat(class_1451 cat) {
        // An empty key Optional falls through to false.
        return cat.method_47843()
                .method_40230()
                .map(DemonCats::isDemonCatVariant)
                .orElse(false);
    }

    public static boolean isCrimsonDemonCat(class_1451 cat) {
        return cat.method_47843()
                .method_40230()
                .map(LorvoMex.CRIMSON_DEMON_CAT::equals)
                .orElse(false);
    }

    public static boolean isWarpedDemonCat(class_1451 cat) {
        return cat.method_47843()
                .method_40230()
                .map(LorvoMex.WARPED_DEMON_CAT::equals)
                .orElse(false);
    }

    public static boolean isDemonCatVariant(class_5321<class_7375> variant) {
        return variant.equals(LorvoMex.CRIMSON_DEMON_CAT)
                || variant.equals(LorvoMex.WARPED_DEMON_CAT);
    }

    public static void applyDemonCollar(class_1451 cat) {
        // Ordinary cats keep their collar. Callers must set the demon variant first, or nothing
        // changes.
        if (isCrimsonDemonCat(cat)) {
            ((CatAccessor) cat).lorvomex$setCollarColor(class_1767.field_7964);
        } else if (isWarpedDemonCat(cat)) {
            ((CatAccessor) cat).lorvomex$setCollarColor(class_1767.field_7955);
        }
    }
}
