/*
 * Handles a player using a held item on an entity and acts only on cats, with two rules that the
 * config can switch off. A wooden heart tames an untamed demon cat. A demon cat souls bucket turns
 * a non-demon cat into one of two demon variants at random. World changes run only on the server,
 * but both sides return the same side-dependent result, so the client matches. exchangeHeldItem
 * does the item bookkeeping for both rules, and anything that matches neither rule returns
 * field_5811 unchanged.
 */
package com.lorvomex;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_7375;
import net.minecraft.class_7923;

public final class DemonCatConversion {
    private DemonCatConversion() {
    }

    public static class_1269 tryConvert(
            class_1657 player,
            class_1937 level,
            class_1268 hand,
            class_1297 entity,
            class_3966 hitResult
    ) {
        class_1799 stack = player.method_5998(hand);
        // Non-cat entities return the neutral result before any rule is checked.
        if (!(entity instanceof class_1451 cat)) {
            return class_1269.field_5811;
        }

        // The cat must already be a demon cat, not yet tamed, and the player must hold the heart.
        if (CatrificeConfig.INSTANCE.enableWoodenHeartTaming
                && stack.method_31574(LorvoMex.WOODEN_HEART)
                && DemonCats.isDemonCat(cat)
                && !cat.method_6181()) {
            if (!level.field_9236) {
                // Makes the player the cat's owner before its collar is recoloured.
                cat.method_6170(player);
                cat.method_24346(false);
                DemonCats.applyDemonCollar(cat);
                // The heart is swapped for an empty stack, so the player is given nothing back.
                exchangeHeldItem(player, hand, stack, class_1799.field_8037);
                level.method_8396(
                        null,
                        cat.method_24515(),
                        class_3417.field_14741,
                        class_3419.field_15254,
                        1.0F,
                        0.65F
                );

                // Particles are broadcast only through a server level: 8 of them, with a spread of
                // 0.25/0.2/0.25 and speed 0.02.
                if (level instanceof class_3218 serverLevel) {
                    serverLevel.method_14199(
                            class_2398.field_11201,
                            cat.method_23317(),
                            cat.method_23318() + 0.55,
                            cat.method_23321(),
                            8,
                            0.25,
                            0.2,
                            0.25,
                            0.02
                    );
                }
            }

            // Both sides return here, so the client reports the same interaction as the server.
            return class_1269.method_29236(level.field_9236);
        }

        if (CatrificeConfig.INSTANCE.enableDemonCatConversion
                && stack.method_31574(LorvoMex.DEMON_CAT_SOULS_BUCKET)
                && !DemonCats.isDemonCat(cat)) {
            if (!level.field_9236) {
                // A coin flip gives a 50/50 choice between the crimson and warped variants.
                class_5321<class_7375> variant = level.field_9229.method_43056()
                        ? LorvoMex.CRIMSON_DEMON_CAT
                        : LorvoMex.WARPED_DEMON_CAT;
                // The registry entry for the chosen key becomes the cat's variant.
                cat.method_47842(class_7923.field_41163.method_40290(variant));
                // Must come after the variant change, because applyDemonCollar reads the variant
                // to pick a colour.
                DemonCats.applyDemonCollar(cat);
                // The souls bucket is traded for a new stack of field_8550.
                exchangeHeldItem(player, hand, stack, new class_1799(class_1802.field_8550));
                level.method_8396(
                        null,
                        cat.method_24515(),
                        LorvoMex.DEMON_CONVERSION_SOUND,
                        class_3419.field_15254,
                        1.0F,
                        0.65F
                );

                if (level instanceof class_3218 serverLevel) {
                    serverLevel.method_14199(
                            class_2398.field_22246,
                            cat.method_23317(),
                            cat.method_23318() + 0.45,
                            cat.method_23321(),
                            18,
                            0.28,
                            0.25,
                            0.28,
                            0.035
                    );
                    serverLevel.method_14199(
                            class_2398.field_11237,
                            cat.method_23317(),
                            cat.method_23318() + 0.35,
                            cat.method_23321(),
                            8,
                            0.22,
                            0.2,
                            0.22,
                            0.015
                    );
                }

                // The advancement is granted only to server-side players.
                if (player instanceof class_3222 serverPlayer) {
                    CatrificeAdvancements.award(serverPlayer, "demon_familiar");
                }
            }

            return class_1269.method_29236(level.field_9236);
        }

        // Reached when the entity is a cat but neither rule applies, for example a disabled
        // feature or an already tamed demon cat.
        return class_1269.field_5811;
    }

    // Consumes one held item and hands out the replacement, unless in creative mode
    private static void exchangeHeldItem(class_1657 player, class_1268 hand, class_1799 held, class_1799 replacement) {
        if (player.method_7337()) {
            return;
        }

        // The held stack is reduced first. An empty replacement, as with the heart, ends here.
        held.method_7934(1);
        if (replacement.method_7960()) {
            return;
        }

        // With one item held, the emptied hand takes the replacement. With three, two remain in
        // hand and the replacement goes into the inventory, or is dropped if it does not fit.
        if (held.method_7960()) {
            player.method_6122(hand, replacement);
        } else if (!player.method_7270(replacement)) {
            player.method_7328(replacement, false);
        }
    }
}
