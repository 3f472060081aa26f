/*
 * When a player's damage hits a cat standing on a cat soul altar, the cat's souls are stored in
 * the depressifier block entity directly below the altar. tryCaptureCatSoul filters the event,
 * finds the altar under the cat, and can require the full frame through hasCompleteStructure. It
 * then inserts souls, and only if the insert succeeds does it play particles and sound, send a
 * message and grant an advancement. The tier comes from what the depressifier already holds, not
 * from the cat. Using the altar only reports, on the server, whether the frame is complete.
 */
package com.lorvomex;

import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class CatSoulAltarBlock extends class_2248 {
    /**
     * A full cube in pixel units, 0 to 16 on every axis, returned as the outline for every state.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public CatSoulAltarBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Returns silently unless every precondition holds. Messages reach the player only once an
     * altar is found, so hits away from an altar stay quiet.
     */
    public static void tryCaptureCatSoul(class_1309 entity, class_1282 damageSource) {
        if (!CatrificeConfig.INSTANCE.enableCatSacrifice) {
            return;
        }
        // Needs a cat, a server-side level, and a damage source whose attacker is a player. The
        // pattern variables level and player are bound here for the rest of the method.
        if (!(entity instanceof class_1451) || !(entity.method_37908() instanceof class_3218 level) || !(damageSource.method_5529() instanceof class_1657 player)) {
            return;
        }

        class_2338 altarPos = findAltarUnder(level, entity);
        if (altarPos == null) {
            return;
        }
        // With requireCompleteAltar off, the frame and corners are skipped, but the next check
        // still demands a depressifier below, and it reuses the same message.
        if (CatrificeConfig.INSTANCE.requireCompleteAltar && !hasCompleteStructure(level, altarPos)) {
            player.method_7353(class_2561.method_43471("message.lorvomex.altar.incomplete"), true);
            return;
        }
        DepressifierBlockEntity depressifier = getDepressifier(level, altarPos);
        if (depressifier == null) {
            player.method_7353(class_2561.method_43471("message.lorvomex.altar.incomplete"), true);
            return;
        }
        // Once the depressifier holds demon cat souls, each later cat adds a fixed 162_000 of the
        // demon fluid instead of CAT_SOULS_PER_CAT of the normal souls.
        boolean demonTier = depressifier.containsDemonCatSouls();
        long inserted = demonTier
                ? depressifier.insertSouls(LorvoMex.DEMON_CAT_SOULS, 162_000L)
                : depressifier.insertCatSouls(DepressifierBlockEntity.CAT_SOULS_PER_CAT);
        // A zero or negative result means nothing fit, so no effects, success message or
        // advancement follow.
        if (inserted <= 0L) {
            player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.full"), true);
            return;
        }

        // The server-side burst is centred on the altar's top face at x+0.5, y+1.0, z+0.5, with
        // spread 0.35/0.25/0.35 and speed 0.03. The demon tier swaps the particle type and raises
        // the count from 28 to 42.
        level.method_14199(
                demonTier ? class_2398.field_22246 : class_2398.field_23114,
                altarPos.method_10263() + 0.5,
                altarPos.method_10264() + 1.0,
                altarPos.method_10260() + 0.5,
                demonTier ? 42 : 28,
                0.35,
                0.25,
                0.35,
                0.03
        );
        // A second, tighter burst sits lower at y+0.8, with 18 particles for the demon tier and 10
        // otherwise.
        level.method_14199(
                demonTier ? class_2398.field_11237 : class_2398.field_11233,
                altarPos.method_10263() + 0.5,
                altarPos.method_10264() + 0.8,
                altarPos.method_10260() + 0.5,
                demonTier ? 18 : 10,
                0.25,
                0.15,
                0.25,
                0.01
        );
        // A null player argument excludes no one, so the attacking player hears it too. The demon
        // tier lowers the pitch from 1.15 to 0.7.
        level.method_8396(null,
                altarPos,
                LorvoMex.CAT_SOUL_CAPTURE_SOUND,
                class_3419.field_15245,
                1.0F,
                demonTier ? 0.7F : 1.15F);
        // The true flag shows the text as an overlay rather than in chat, like every other message
        // here.
        player.method_7353(class_2561.method_43471(demonTier
                ? "message.lorvomex.altar.demon_captured"
                : "message.lorvomex.altar.captured"), true);
        // Granted only when the player object is a server player.
        if (player instanceof class_3222 serverPlayer) {
            CatrificeAdvancements.award(serverPlayer, "a_terrible_mistake");
        }
    }

    /**
     * The frame is the four side neighbours (obsidian or crying obsidian) plus the four diagonal
     * corners (soul soil or soul sand), all on the altar's own level, with a
     * depressifier one block below.
     */
    public static boolean hasCompleteStructure(class_1937 level, class_2338 altarPos) {
        class_2680 north = level.method_8320(altarPos.method_10095());
        class_2680 east = level.method_8320(altarPos.method_10078());
        class_2680 south = level.method_8320(altarPos.method_10072());
        class_2680 west = level.method_8320(altarPos.method_10067());

        // Because && short-circuits, the block-entity lookup runs only after all eight neighbours
        // match. Each corner is reached by chaining two moves; for example, north then east gives
        // the north-east corner.
        return isObsidianFrame(north)
                && isObsidianFrame(east)
                && isObsidianFrame(south)
                && isObsidianFrame(west)
                && isSoulCorner(level.method_8320(altarPos.method_10095().method_10078()))
                && isSoulCorner(level.method_8320(altarPos.method_10095().method_10067()))
                && isSoulCorner(level.method_8320(altarPos.method_10072().method_10078()))
                && isSoulCorner(level.method_8320(altarPos.method_10072().method_10067()))
                && getDepressifier(level, altarPos) != null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server checks the frame and sends the message, so the player gets one message
        // rather than one per side.
        if (!level.field_9236) {
            player.method_7353(class_2561.method_43471(hasCompleteStructure(level, pos)
                    ? "message.lorvomex.altar.ready"
                    : "message.lorvomex.altar.incomplete"), true);
        }
        // The result is built from the client-side flag, so both sides report the use as handled.
        // The block itself changes no state.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Checks three ways of finding the block under the entity, in order, and returns the first one
     * that is this altar, or null if none is.
     */
    private static class_2338 findAltarUnder(class_3218 level, class_1309 entity) {
        // The last candidate lies 0.05 below the feet. For example, feet at y 65.0 give 64.95,
        // which falls in the block at y 64.
        class_2338[] candidates = new class_2338[] {
                entity.method_23312(),
                entity.method_24515().method_10074(),
                class_2338.method_49637(entity.method_23317(), entity.method_23318() - 0.05, entity.method_23321())
        };
        for (class_2338 candidate : candidates) {
            if (level.method_8320(candidate).method_27852(LorvoMex.CAT_SOUL_ALTAR)) {
                return candidate;
            }
        }
        return null;
    }

    private static DepressifierBlockEntity getDepressifier(class_1937 level, class_2338 altarPos) {
        // The instanceof test yields null both when there is no block entity and when it is some
        // other kind.
        return level.method_8321(altarPos.method_10074()) instanceof DepressifierBlockEntity depressifier ? depressifier : null;
    }

    private static boolean isObsidianFrame(class_2680 state) {
        return state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_22423);
    }

    private static boolean isSoulCorner(class_2680 state) {
        return state.method_27852(class_2246.field_22090) || state.method_27852(class_2246.field_10114);
    }
}
