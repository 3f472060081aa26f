/*
 * Handles item use, the analog signal (method_9572), state replacement and random particles
 * (method_9496) for a block whose soul tank lives in a DepressifierBlockEntity. Item use tests the
 * held stack in a fixed order. The container item field_8550 draws out a bucket's worth, and
 * field_8469 draws out a bottle's worth when bottles are enabled. Soul buckets and bottles pour
 * in, the upgrade item raises capacity, and the filter and gauge items cycle modes. Tank changes
 * happen only on the server, through block-entity methods whose state update keeps LEVEL and DEMON
 * in step for the particle method.
 */
package com.lorvomex;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class DepressifierBlock extends class_2237 {
    public static final MapCodec<DepressifierBlock> CODEC = method_54094(DepressifierBlock::new);
    /**
     * Range 0..4 matches DepressifierBlockEntity.getFillLevel, so onStorageChanged copies that
     * value straight in.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 4);
    /**
     * Set while the tank holds demon soul fluid; method_9496 reads it to pick the particle type.
     */
    public static final class_2746 DEMON = class_2746.method_11825("demon");

    public DepressifierBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state matches an empty tank.
        this.method_9590(this.method_9595().method_11664().method_11657(LEVEL, 0).method_11657(DEMON, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DepressifierBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL, DEMON);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Without a DepressifierBlockEntity at pos nothing is handled; field_47731 is also what an
        // unrecognised held item gets at the end.
        if (!(level.method_8321(pos) instanceof DepressifierBlockEntity depressifier)) {
            return class_9062.field_47731;
        }

        if (stack.method_31574(class_1802.field_8550)) {
            // Storage only changes on the server. On the client each branch returns early without
            // touching the tank.
            if (level.field_9236) {
                return class_9062.field_47728;
            }

            // Takes exactly 81000 droplets of the stored variant or nothing; with too little
            // stored the tank is untouched and not_enough is shown.
            class_1799 extractedBucket = depressifier.extractBucket();
            if (!extractedBucket.method_7960()) {
                exchangeHeldItem(player, hand, stack, extractedBucket);
                level.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0F, 1.0F);
                return class_9062.field_47729;
            }

            player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.not_enough"), true);
            return class_9062.field_47729;
        }

        // With enableCatSoulBottles off, a field_8469 stack misses every later test and ends at
        // field_47731.
        if (CatrificeConfig.INSTANCE.enableCatSoulBottles && stack.method_31574(class_1802.field_8469)) {
            if (level.field_9236) {
                return class_9062.field_47728;
            }

            // Same all-or-nothing rule at 27000 droplets, so one bucket's worth fills three
            // bottles.
            class_1799 extractedBottle = depressifier.extractBottle();
            if (!extractedBottle.method_7960()) {
                exchangeHeldItem(player, hand, stack, extractedBottle);
                level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 0.9F);
                return class_9062.field_47729;
            }

            player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.not_enough"), true);
            return class_9062.field_47729;
        }

        if (stack.method_31574(LorvoMex.CAT_SOULS_BUCKET) || stack.method_31574(LorvoMex.DEMON_CAT_SOULS_BUCKET)) {
            if (level.field_9236) {
                return class_9062.field_47728;
            }

            // A bucket holds 81000 droplets
            class_3611 fluid = stack.method_31574(LorvoMex.DEMON_CAT_SOULS_BUCKET) ? LorvoMex.DEMON_CAT_SOULS : LorvoMex.CAT_SOULS;
            // The item is swapped only when a whole bucket fits; otherwise nothing goes in.
            long inserted = depressifier.getRemainingCapacity() >= DepressifierBlockEntity.CAT_SOULS_PER_CAT
                    ? depressifier.insertSouls(fluid, DepressifierBlockEntity.CAT_SOULS_PER_CAT)
                    : 0L;
            // Example: capacity 648000 with 600000 stored leaves 48000, below 81000, so nothing
            // goes in and the full message shows while the player keeps the bucket. A fluid
            // refused by the filter, or different from the one already stored, also yields 0 and
            // the same message.
            if (inserted == DepressifierBlockEntity.CAT_SOULS_PER_CAT) {
                // Emptying a soul bucket hands back the field_8550 container.
                exchangeHeldItem(player, hand, stack, new class_1799(class_1802.field_8550));
                level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                return class_9062.field_47729;
            }

            player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.full"), true);
            return class_9062.field_47729;
        }

        if (CatrificeConfig.INSTANCE.enableCatSoulBottles && (stack.method_31574(LorvoMex.CAT_SOUL_BOTTLE) || stack.method_31574(LorvoMex.DEMON_CAT_SOUL_BOTTLE))) {
            if (level.field_9236) {
                return class_9062.field_47728;
            }

            // A bottle holds 27000 droplets
            class_3611 fluid = stack.method_31574(LorvoMex.DEMON_CAT_SOUL_BOTTLE) ? LorvoMex.DEMON_CAT_SOULS : LorvoMex.CAT_SOULS;
            // Example: 640000 of 648000 stored leaves 8000, so no bottle is poured.
            long inserted = depressifier.getRemainingCapacity() >= 27000L ? depressifier.insertSouls(fluid, 27000L) : 0L;
            if (inserted == 27000L) {
                exchangeHeldItem(player, hand, stack, new class_1799(class_1802.field_8469));
                level.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1.0F, 0.9F);
                return class_9062.field_47729;
            }

            player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.full"), true);
            return class_9062.field_47729;
        }

        if (stack.method_31574(LorvoMex.DEPRESSIFIER_CAPACITY_UPGRADE)) {
            if (level.field_9236) {
                return class_9062.field_47728;
            }

            // False when upgrades are disabled in config or MAX_CAPACITY_UPGRADES is reached;
            // either way the item is kept and upgrade_max is shown.
            if (depressifier.applyCapacityUpgrade()) {
                // Creative players (method_7337) keep the upgrade item.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                level.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 0.75F, 1.2F);
                player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.upgraded"), true);
            } else {
                player.method_7353(class_2561.method_43471("message.lorvomex.depressifier.upgrade_max"), true);
            }
            return class_9062.field_47729;
        }

        if (stack.method_31574(LorvoMex.SOUL_FILTER)) {
            if (!level.field_9236) {
                // Cycles any, cat, demon; the message reads the key after the change, so it names
                // the new mode.
                depressifier.cycleFilterMode();
                level.method_8396(null, pos, class_3417.field_46934, class_3419.field_15245, 0.75F, 1.25F);
                player.method_7353(class_2561.method_43469("message.lorvomex.depressifier.filter_set", class_2561.method_43471(depressifier.getFilterTranslationKey())), true);
            }
            // These two branches return method_55644(level.field_9236) on both sides, rather than
            // the fixed client and server values used above.
            return class_9062.method_55644(level.field_9236);
        }

        if (stack.method_31574(LorvoMex.REDSTONE_GAUGE)) {
            if (!level.field_9236) {
                // Cycles amount, full, demon, changing what method_9572 reports.
                depressifier.cycleRedstoneMode();
                level.method_8396(null, pos, class_3417.field_14762, class_3419.field_15245, 0.75F, 1.0F);
                player.method_7353(class_2561.method_43469("message.lorvomex.depressifier.redstone_set", class_2561.method_43471(depressifier.getRedstoneModeTranslationKey())), true);
            }
            return class_9062.method_55644(level.field_9236);
        }

        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Status goes to the server-side player in whole buckets by integer division: 200000
        // stored shows 2, and capacity 648000 shows 8, or 12 after one upgrade (972000).
        if (!level.field_9236 && level.method_8321(pos) instanceof DepressifierBlockEntity depressifier) {
            player.method_7353(class_2561.method_43469(
                    "message.lorvomex.depressifier.fill",
                    class_2561.method_43471(depressifier.getStoredFluidTranslationKey()),
                    depressifier.getAmount() / DepressifierBlockEntity.CAT_SOULS_PER_CAT,
                    depressifier.getCapacityAmount() / DepressifierBlockEntity.CAT_SOULS_PER_CAT,
                    depressifier.getCapacityUpgrades(),
                    class_2561.method_43471(depressifier.getFilterTranslationKey()),
                    class_2561.method_43471(depressifier.getRedstoneModeTranslationKey())
            ), true);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // The signal comes from the entity's redstone mode in the range 0..15; with no entity it
        // is 0.
        if (level.method_8321(pos) instanceof DepressifierBlockEntity depressifier) {
            return depressifier.getAnalogOutputSignal();
        }
        return 0;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Leaks only when the position turns into a different block. onStorageChanged replaces
        // this block's own state whenever LEVEL or DEMON changes, and those same-block swaps must
        // not leak. The leak runs before the super call.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof DepressifierBlockEntity depressifier) {
            depressifier.leakContents();
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Nothing is drawn for LEVEL 0, with enableDemonCatParticles off, or unless
        // method_43048(8) returns 0; the flag gates plain and demon particles alike.
        if (state.method_11654(LEVEL) <= 0 || !CatrificeConfig.INSTANCE.enableDemonCatParticles || random.method_43048(8) != 0) {
            return;
        }

        // Offsets keep the particle within the block: a method_43058 value of 0.5 puts x at pos x
        // + 0.5 and y at pos y + 0.55.
        double x = pos.method_10263() + 0.2D + random.method_43058() * 0.6D;
        double y = pos.method_10264() + 0.2D + random.method_43058() * 0.7D;
        double z = pos.method_10260() + 0.2D + random.method_43058() * 0.6D;
        // Type follows DEMON; the last three arguments 0, 0.012, 0 have only a y component.
        level.method_8406(
                state.method_11654(DEMON) ? class_2398.field_22246 : class_2398.field_11233,
                x,
                y,
                z,
                0.0D,
                0.012D,
                0.0D
        );
        // A second particle 0.1 higher appears only when method_43048(3) also returns 0.
        if (random.method_43048(3) == 0) {
            level.method_8406(
                    class_2398.field_23114,
                    x,
                    y + 0.1D,
                    z,
                    0.0D,
                    0.018D,
                    0.0D
            );
        }
    }

    /**
     * Gives the player the result of an exchange in place of one held item.
     */
    private static void exchangeHeldItem(class_1657 player, class_1268 hand, class_1799 held, class_1799 replacement) {
        if (player.method_7337()) {
            // Creative players keep their container but still receive the filled result
            if (!replacement.method_7960() && (held.method_31574(class_1802.field_8550) || held.method_31574(class_1802.field_8469))) {
                // A copy is offered via method_7270 (or dropped), so the container stays in hand.
                // When a soul bucket or bottle is poured in, held is not a container, so a
                // creative player gets nothing and keeps the filled item.
                class_1799 creativeResult = replacement.method_7972();
                if (!player.method_7270(creativeResult)) {
                    player.method_7328(creativeResult, false);
                }
            }
            return;
        }

        // One item leaves the held stack. A single bucket empties the stack, so the replacement
        // takes the hand slot. From 16 bottles, 15 stay in hand and the result goes to
        // method_7270, or is dropped via method_7328 when that returns false.
        held.method_7934(1);
        if (held.method_7960()) {
            player.method_6122(hand, replacement);
        } else if (!player.method_7270(replacement)) {
            player.method_7328(replacement, false);
        }
    }
}
