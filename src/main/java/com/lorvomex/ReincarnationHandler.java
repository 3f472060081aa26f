/*
 * Decides whether a dying entity really dies, and cancels the death when the entity has a
 * LorvoMex.REINCARNATION instance. For a cancelled death, allowDeath resets the entity, applies
 * effects, and may teleport it before returning false. An amplifier above 0 takes the stronger
 * effects and a jump to a class_2246.field_10027 block in the End; otherwise voidDamage alone
 * leads to a search for a surface column. Both teleport paths share isSafeStandPosition and
 * teleportEntity. All members are static, and nothing is kept between calls.
 */
package com.lorvomex;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5712;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

public final class ReincarnationHandler {
    /**
     * Each duration is a count multiplied by 20; for example, 45 * 20 gives 900, which is passed
     * as the effect length.
     */
    private static final int WEAK_REGENERATION_DURATION = 20 * 20;
    private static final int WEAK_ABSORPTION_DURATION = 5 * 20;
    private static final int TOTEM_REGENERATION_DURATION = 45 * 20;
    private static final int TOTEM_FIRE_RESISTANCE_DURATION = 40 * 20;
    private static final int TOTEM_ABSORPTION_DURATION = 5 * 20;
    /**
     * Radius and height pairs passed to class_2338.method_25997: the first pair is centred on the
     * player, and the fallback pair on (0, 64, 0).
     */
    private static final int PORTAL_SEARCH_RADIUS = 96;
    private static final int PORTAL_SEARCH_HEIGHT = 64;
    private static final int PORTAL_FALLBACK_RADIUS = 128;
    private static final int PORTAL_FALLBACK_HEIGHT = 96;
    /**
     * Ring radii for findNearestSafeSurface: the first search is around the entity's column, and
     * the fallback searches around the End platform and then the world spawn.
     */
    private static final int VOID_SAFE_SPOT_SEARCH_RADIUS = 96;
    private static final int VOID_SAFE_SPOT_FALLBACK_RADIUS = 128;

    private ReincarnationHandler() {
    }

    /**
     * Returns true to let the death happen and false to cancel it. It returns true with no changes
     * when there is no REINCARNATION instance, or when the source matches tag
     * class_8103.field_42242 and is not also voidDamage, so void deaths are still caught.
     */
    public static boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount) {
        class_1293 reincarnation = entity.method_6112(LorvoMex.REINCARNATION);
        boolean voidDamage = damageSource.method_49708(class_8111.field_42347);
        if (reincarnation == null || (damageSource.method_48789(class_8103.field_42242) && !voidDamage)) {
            return true;
        }

        // An amplifier of 1 or more picks the demon branch, with amplifier-1 effects and an End
        // portal jump; amplifier 0 gets the weaker pair at amplifier 0.
        boolean demon = reincarnation.method_5578() > 0;
        boolean teleported = false;

        entity.method_6033(1.0F);
        entity.method_6012();
        entity.method_5646();
        entity.method_38785();
        entity.method_32876(class_5712.field_28146);

        if (demon) {
            entity.method_6092(new class_1293(class_1294.field_5924, TOTEM_REGENERATION_DURATION, 1));
            entity.method_6092(new class_1293(class_1294.field_5898, TOTEM_ABSORPTION_DURATION, 1));
            entity.method_6092(new class_1293(class_1294.field_5918, TOTEM_FIRE_RESISTANCE_DURATION, 0));
            teleported = teleportToEndPortal(entity);
        } else {
            entity.method_6092(new class_1293(class_1294.field_5924, WEAK_REGENERATION_DURATION, 0));
            entity.method_6092(new class_1293(class_1294.field_5898, WEAK_ABSORPTION_DURATION, 0));
        }

        // The surface search runs only for voidDamage, and only if the portal jump did not already
        // move the entity. If it fails, the entity stays put, but the death is still cancelled.
        if (voidDamage && !teleported) {
            teleported = teleportToSafeSurface(entity);
        }

        // Status byte and sound use the position after any teleport; the pitch is 0.75F on the
        // demon branch and 1.15F otherwise.
        entity.method_37908().method_8421(entity, (byte) 35);
        entity.method_37908().method_8396(null, entity.method_24515(), class_3417.field_14931, class_3419.field_15248, 1.0F, demon ? 0.75F : 1.15F);
        return false;
    }

    private static boolean teleportToEndPortal(class_1309 entity) {
        // Only server-side players in the End are moved; any other entity or dimension returns
        // false with no change.
        if (entity instanceof class_3222 player && player.method_37908() instanceof class_3218 level
                && level.method_27983() == class_1937.field_25181) {
            // If nothing lies within 96 horizontal and 64 vertical of the player, a wider 128 by
            // 96 search runs around (0, 64, 0).
            class_2338 portalPos = findNearestEndPortal(level, player.method_24515(), PORTAL_SEARCH_RADIUS, PORTAL_SEARCH_HEIGHT);
            if (portalPos == null) {
                portalPos = findNearestEndPortal(level, new class_2338(0, 64, 0), PORTAL_FALLBACK_RADIUS, PORTAL_FALLBACK_HEIGHT);
            }
            if (portalPos == null) {
                return false;
            }

            // A portal block with no standing spot around it fails the whole jump; no other portal
            // block is tried.
            class_2338 safePos = findSafePositionNearPortal(level, portalPos);
            if (safePos == null) {
                return false;
            }

            teleportEntity(entity, level, safePos);
            level.method_8396(null, safePos, class_3417.field_46945, class_3419.field_15248, 1.0F, 0.8F);
            return true;
        }
        return false;
    }

    private static class_2338 findNearestEndPortal(class_3218 level, class_2338 center, int horizontalRange, int verticalRange) {
        // Takes the first position from method_25997 that is loaded (method_8477) and holds
        // class_2246.field_10027, or returns null if there is none.
        return class_2338.method_25997(center, horizontalRange, verticalRange, pos -> level.method_8477(pos)
                && level.method_8320(pos).method_27852(class_2246.field_10027)).orElse(null);
    }

    private static class_2338 findSafePositionNearPortal(class_3218 level, class_2338 portalPos) {
        // Checks square rings at distance 1 to 5, and within a ring every y offset from -2 to 3,
        // before widening. Ring 1 has 8 columns, so up to 8 * 6 = 48 spots are tried before
        // distance 2.
        for (int distance = 1; distance <= 5; distance++) {
            for (int yOffset = -2; yOffset <= 3; yOffset++) {
                for (int xOffset = -distance; xOffset <= distance; xOffset++) {
                    for (int zOffset = -distance; zOffset <= distance; zOffset++) {
                        // Keeps only the ring's border, so each column is visited once; at
                        // distance 2, (1, 1) is skipped and (2, -1) is kept.
                        if (Math.max(Math.abs(xOffset), Math.abs(zOffset)) != distance) {
                            continue;
                        }

                        class_2338 candidate = portalPos.method_10069(xOffset, yOffset, zOffset);
                        if (isSafeStandPosition(level, candidate)) {
                            return candidate;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A spot passes only if it and the block above fail both method_31606 checks, it is loaded,
     * both blocks report method_26215, and the floor is not class_2246.field_10027 but passes
     * method_26206 on class_2350.field_11036.
     */
    private static boolean isSafeStandPosition(class_3218 level, class_2338 pos) {
        if (level.method_31606(pos) || level.method_31606(pos.method_10084())
                || !level.method_8477(pos)) {
            return false;
        }

        class_2680 floor = level.method_8320(pos.method_10074());
        return level.method_8320(pos).method_26215() && level.method_8320(pos.method_10084()).method_26215()
                && !floor.method_27852(class_2246.field_10027) && floor.method_26206(level, pos.method_10074(), class_2350.field_11036);
    }

    private static boolean teleportToSafeSurface(class_1309 entity) {
        if (entity.method_37908() instanceof class_3218 level) {
            // The start y does not affect the result, because findSafeSurfaceAt takes each
            // column's y from method_8624.
            class_2338 start = class_2338.method_49637(entity.method_23317(), level.method_8615(), entity.method_23321());
            class_2338 safePos = findNearestSafeSurface(level, start, VOID_SAFE_SPOT_SEARCH_RADIUS);
            // In the End, a search around its fixed spawn platform runs before the world spawn is
            // tried.
            if (safePos == null && level.method_27983() == class_1937.field_25181) {
                safePos = findNearestSafeSurface(level, class_3218.field_25144, VOID_SAFE_SPOT_FALLBACK_RADIUS);
            }
            if (safePos == null) {
                // Last fallback, for any dimension: a search around level.method_43126().
                safePos = findNearestSafeSurface(level, level.method_43126(), VOID_SAFE_SPOT_FALLBACK_RADIUS);
            }
            if (safePos == null) {
                return false;
            }

            teleportEntity(entity, level, safePos);
            level.method_8396(null, safePos, class_3417.field_46945, class_3419.field_15248, 1.0F, 1.1F);
            return true;
        }

        return false;
    }

    private static class_2338 findNearestSafeSurface(class_3218 level, class_2338 center, int radius) {
        // Ring 0 is the start column itself; the rings then grow outward until the radius, so up
        // to 193 by 193 columns are checked at radius 96.
        for (int distance = 0; distance <= radius; distance++) {
            for (int xOffset = -distance; xOffset <= distance; xOffset++) {
                for (int zOffset = -distance; zOffset <= distance; zOffset++) {
                    // Same border-only ring test as findSafePositionNearPortal; with ring 0 being
                    // a single cell, the start column is tried first.
                    if (Math.max(Math.abs(xOffset), Math.abs(zOffset)) != distance) {
                        continue;
                    }

                    class_2338 candidate = findSafeSurfaceAt(level, center.method_10263() + xOffset, center.method_10260() + zOffset);
                    if (candidate != null) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    private static class_2338 findSafeSurfaceAt(class_3218 level, int x, int z) {
        // Tests only the one y returned for this column; if that spot fails, the column is
        // rejected without looking above or below it.
        int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 pos = new class_2338(x, y, z);
        return isSafeStandPosition(level, pos) ? pos : null;
    }

    private static void teleportEntity(class_1309 entity, class_3218 level, class_2338 pos) {
        // Adds 0.5 to x and z to put the entity in the middle of the block, and passes its own
        // method_36454 and method_36455 values back; method_18800 then gets zeros after the move.
        entity.method_48105(level, pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D, Set.of(), entity.method_36454(),
                entity.method_36455());
        entity.method_38785();
        entity.method_18800(0.0, 0.0, 0.0);
    }
}
