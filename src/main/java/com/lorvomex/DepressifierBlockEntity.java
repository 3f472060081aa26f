/*
 * Keeps one soul fluid tank in a Fabric SingleFluidStorage, with a capacity upgrade count and
 * filter and redstone modes. Insertion accepts only the two soul fluids allowed by the filter;
 * extraction takes either. Every committed transaction, upgrade, mode change and direct conversion
 * ends in onStorageChanged. That method calls method_5431 and, on the server, copies the fill
 * level and demon flag into the block state or re-applies it unchanged. The three counters are
 * saved beside the fluid and clamped when read.
 */
package com.lorvomex;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.SingleFluidStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_7225;

public class DepressifierBlockEntity extends class_2586 {
    /**
     * Eight buckets of 81000 droplets.
     */
    public static final long BASE_CAPACITY = 648000L;
    public static final long CAPACITY = BASE_CAPACITY;
    public static final long CAT_SOULS_PER_CAT = 81000L;
    public static final int MAX_CAPACITY_UPGRADES = 3;
    /**
     * Four buckets per upgrade; with 3 upgrades capacity is 648000 + 3 × 324000 = 1620000, or 20
     * buckets.
     */
    private static final long CAPACITY_PER_UPGRADE = 324000L;
    /**
     * filterMode values; cycled modulo 3 and clamped to 0..2 on load.
     */
    private static final int FILTER_ANY = 0;
    private static final int FILTER_CAT = 1;
    private static final int FILTER_DEMON = 2;
    /**
     * redstoneMode values for getAnalogOutputSignal, cycled and clamped like the filter.
     */
    private static final int REDSTONE_AMOUNT = 0;
    private static final int REDSTONE_FULL = 1;
    private static final int REDSTONE_DEMON = 2;

    private int capacityUpgrades;
    private int filterMode;
    private int redstoneMode;

    /**
     * Capacity is re-read on each call, so an upgrade takes effect at once; callers of
     * getFluidStorage meet the same insert and extract checks as the block.
     */
    private final SingleFluidStorage fluidStorage = new SingleFluidStorage() {
        @Override
        protected long getCapacity(FluidVariant variant) {
            return getCapacityAmount();
        }

        @Override
        protected boolean canInsert(FluidVariant variant) {
            return isSoulFluid(variant) && passesFilter(variant);
        }

        @Override
        protected boolean canExtract(FluidVariant variant) {
            return isSoulFluid(variant);
        }

        @Override
        protected void onFinalCommit() {
            // Fabric runs this only after the outermost transaction commits, so rolled-back
            // extracts never reach onStorageChanged.
            onStorageChanged();
        }
    };

    public DepressifierBlockEntity(class_2338 pos, class_2680 blockState) {
        super(LorvoMex.DEPRESSIFIER_BLOCK_ENTITY, pos, blockState);
    }

    public Storage<FluidVariant> getFluidStorage() {
        return fluidStorage;
    }

    public long getAmount() {
        return fluidStorage.amount;
    }

    public long getRemainingCapacity() {
        // Floored at 0, so an amount above capacity reports no room instead of a negative.
        return Math.max(0L, getCapacityAmount() - fluidStorage.amount);
    }

    public long getCapacityAmount() {
        return BASE_CAPACITY + capacityUpgrades * CAPACITY_PER_UPGRADE;
    }

    public int getFillLevel() {
        if (fluidStorage.amount <= 0L) {
            return 0;
        }
        // Rounds up so any fluid shows at least 1: 81000 of 648000 gives ceil(0.5) = 1, 324001
        // gives 3, and a full tank gives 4.
        return Math.max(1, (int) Math.ceil((fluidStorage.amount * 4.0D) / getCapacityAmount()));
    }

    public long insertCatSouls(long amount) {
        return insertSouls(LorvoMex.CAT_SOULS, amount);
    }

    /**
     * Commits at once and returns the amount accepted. This is 0 if the filter refuses the fluid,
     * the other fluid is stored, or there is no room, and possibly a partial amount when only part
     * fits.
     */
    public long insertSouls(class_3611 fluid, long amount) {
        try (Transaction transaction = Transaction.openOuter()) {
            long inserted = fluidStorage.insert(FluidVariant.of(fluid), amount, transaction);
            transaction.commit();
            return inserted;
        }
    }

    public class_1799 extractBucket() {
        class_1792 bucketItem = getStoredBucketItem();
        // getStoredBucketItem gives null unless a soul fluid is stored; field_8037 is the
        // no-result value.
        if (bucketItem == null) {
            return class_1799.field_8037;
        }

        FluidVariant variant = fluidStorage.variant;
        try (Transaction transaction = Transaction.openOuter()) {
            long extracted = fluidStorage.extract(variant, CAT_SOULS_PER_CAT, transaction);
            // With 50000 stored, extract returns 50000; the transaction then closes uncommitted
            // and Fabric rolls it back, leaving the tank unchanged.
            if (extracted == CAT_SOULS_PER_CAT) {
                transaction.commit();
                return new class_1799(bucketItem);
            }
        }
        return class_1799.field_8037;
    }

    public class_1799 extractBottle() {
        class_1792 bottleItem = getStoredBottleItem();
        if (bottleItem == null) {
            return class_1799.field_8037;
        }

        FluidVariant variant = fluidStorage.variant;
        try (Transaction transaction = Transaction.openOuter()) {
            // A bottle holds 27000 droplets
            long extracted = fluidStorage.extract(variant, 27000L, transaction);
            if (extracted == 27000L) {
                transaction.commit();
                return new class_1799(bottleItem);
            }
        }
        return class_1799.field_8037;
    }

    public boolean containsDemonCatSouls() {
        return fluidStorage.variant.isOf(LorvoMex.DEMON_CAT_SOULS);
    }

    public boolean containsCatSouls() {
        return fluidStorage.variant.isOf(LorvoMex.CAT_SOULS);
    }

    public String getStoredFluidTranslationKey() {
        if (containsDemonCatSouls()) {
            return "block.lorvomex.demon_cat_souls";
        }
        // Also the answer for an empty tank.
        return "block.lorvomex.cat_souls";
    }

    public boolean transformFullCatSoulsToDemonCatSouls() {
        // Converts only a tank of cat souls at or above capacity.
        if (!fluidStorage.variant.isOf(LorvoMex.CAT_SOULS) || fluidStorage.amount < getCapacityAmount()) {
            return false;
        }

        // Fields are set directly, outside any transaction, so onFinalCommit does not fire and
        // onStorageChanged is called by hand; amount is reset to capacity, trimming any excess.
        fluidStorage.variant = FluidVariant.of(LorvoMex.DEMON_CAT_SOULS);
        fluidStorage.amount = getCapacityAmount();
        onStorageChanged();
        playDemonTransformationEffects();
        return true;
    }

    public boolean applyCapacityUpgrade() {
        // Fails with upgrades disabled in config or three already applied. On success the same
        // fluid fills a smaller share, so onStorageChanged may lower LEVEL.
        if (!CatrificeConfig.INSTANCE.enableDepressifierUpgrades || capacityUpgrades >= MAX_CAPACITY_UPGRADES) {
            return false;
        }
        capacityUpgrades++;
        onStorageChanged();
        return true;
    }

    public void cycleFilterMode() {
        // Wraps after 2: any, cat, demon, any.
        filterMode = (filterMode + 1) % 3;
        onStorageChanged();
    }

    public void cycleRedstoneMode() {
        redstoneMode = (redstoneMode + 1) % 3;
        onStorageChanged();
    }

    public int getCapacityUpgrades() {
        return capacityUpgrades;
    }

    public String getFilterTranslationKey() {
        return switch (filterMode) {
            case FILTER_CAT -> "message.lorvomex.depressifier.filter.cat";
            case FILTER_DEMON -> "message.lorvomex.depressifier.filter.demon";
            default -> "message.lorvomex.depressifier.filter.any";
        };
    }

    public String getRedstoneModeTranslationKey() {
        return switch (redstoneMode) {
            case REDSTONE_FULL -> "message.lorvomex.depressifier.redstone.full";
            case REDSTONE_DEMON -> "message.lorvomex.depressifier.redstone.demon";
            default -> "message.lorvomex.depressifier.redstone.amount";
        };
    }

    public int getAnalogOutputSignal() {
        // Full and demon modes are on/off, 0 or 15.
        if (redstoneMode == REDSTONE_FULL) {
            return fluidStorage.amount >= getCapacityAmount() ? 15 : 0;
        }
        if (redstoneMode == REDSTONE_DEMON) {
            return containsDemonCatSouls() && fluidStorage.amount > 0L ? 15 : 0;
        }
        // Amount mode rounds down to 0..15: 324000 of 648000 is 7.5, giving 7, and only a full
        // tank reaches 15.
        return (int) Math.floor((fluidStorage.amount * 15.0D) / getCapacityAmount());
    }

    public void leakContents() {
        // Runs only on the server, in a world, and when there is fluid inside.
        if (!CatrificeConfig.INSTANCE.enableSoulLeakage || field_11863 == null || field_11863.field_9236 || fluidStorage.amount <= 0L) {
            return;
        }

        // Fluid is placed only at the position below, and only if that block is air. The stored
        // amount itself is not reduced.
        class_2338 leakPos = field_11867.method_10074();
        class_2680 targetState = field_11863.method_8320(leakPos);
        if (targetState.method_26215()) {
            class_2680 liquidState = containsDemonCatSouls()
                    ? LorvoMex.DEMON_CAT_SOULS_BLOCK.method_9564()
                    : LorvoMex.CAT_SOULS_BLOCK.method_9564();
            field_11863.method_8652(leakPos, liquidState, 3);
        }

        // Particle type follows the stored fluid; 24 particles spread around the block centre,
        // then the fill sound plays at pitch 0.55.
        if (field_11863 instanceof class_3218 serverLevel) {
            serverLevel.method_14199(
                    containsDemonCatSouls() ? class_2398.field_22246 : class_2398.field_23114,
                    field_11867.method_10263() + 0.5D,
                    field_11867.method_10264() + 0.25D,
                    field_11867.method_10260() + 0.5D,
                    24,
                    0.35D,
                    0.2D,
                    0.35D,
                    0.04D
            );
            serverLevel.method_8396(null, field_11867, LorvoMex.DEPRESSIFIER_FILL_SOUND, class_3419.field_15245, 1.0F, 0.55F);
        }
    }

    private void onStorageChanged() {
        // Runs before the world check, so it also runs on the client or with no world.
        method_5431();
        if (field_11863 == null || field_11863.field_9236) {
            return;
        }

        class_2680 state = method_11010();
        // Skipped if the block here is no longer a depressifier.
        if (state.method_27852(LorvoMex.DEPRESSIFIER)) {
            int fillLevel = getFillLevel();
            boolean demon = containsDemonCatSouls();
            // The state is replaced only when LEVEL or DEMON differ; DepressifierBlock.method_9536
            // ignores such same-block swaps, so these updates never leak.
            if (state.method_11654(DepressifierBlock.LEVEL) != fillLevel || state.method_11654(DepressifierBlock.DEMON) != demon) {
                field_11863.method_8652(field_11867, state.method_11657(DepressifierBlock.LEVEL, fillLevel)
                        .method_11657(DepressifierBlock.DEMON, demon), 3);
            } else {
                // Still sync the block entity data to clients when the visible state is unchanged
                field_11863.method_8413(field_11867, state, state, 2);
            }
        }
    }

    /**
     * Null for a blank or unknown variant, which makes extractBucket return nothing;
     * getStoredBottleItem does the same for bottles.
     */
    private class_1792 getStoredBucketItem() {
        if (fluidStorage.variant.isOf(LorvoMex.CAT_SOULS)) {
            return LorvoMex.CAT_SOULS_BUCKET;
        }
        if (fluidStorage.variant.isOf(LorvoMex.DEMON_CAT_SOULS)) {
            return LorvoMex.DEMON_CAT_SOULS_BUCKET;
        }
        return null;
    }

    private class_1792 getStoredBottleItem() {
        if (fluidStorage.variant.isOf(LorvoMex.CAT_SOULS)) {
            return LorvoMex.CAT_SOUL_BOTTLE;
        }
        if (fluidStorage.variant.isOf(LorvoMex.DEMON_CAT_SOULS)) {
            return LorvoMex.DEMON_CAT_SOUL_BOTTLE;
        }
        return null;
    }

    private static boolean isSoulFluid(FluidVariant variant) {
        // The filter plays no part here, so extraction, which checks only this, is never blocked
        // by it.
        return variant.isOf(LorvoMex.CAT_SOULS) || variant.isOf(LorvoMex.DEMON_CAT_SOULS);
    }

    private boolean passesFilter(FluidVariant variant) {
        return switch (filterMode) {
            case FILTER_CAT -> variant.isOf(LorvoMex.CAT_SOULS);
            case FILTER_DEMON -> variant.isOf(LorvoMex.DEMON_CAT_SOULS);
            // Filter 0, and any value outside 1 and 2, accepts both fluids.
            default -> true;
        };
    }

    private void playDemonTransformationEffects() {
        // Server only; on a client world nothing plays.
        if (!(field_11863 instanceof class_3218 serverLevel)) {
            return;
        }

        double x = field_11867.method_10263() + 0.5D;
        double y = field_11867.method_10264() + 0.65D;
        double z = field_11867.method_10260() + 0.5D;
        serverLevel.method_14199(class_2398.field_22246, x, y, z, 30, 0.35D, 0.45D, 0.35D, 0.05D);
        serverLevel.method_14199(class_2398.field_11237, x, y, z, 14, 0.25D, 0.35D, 0.25D, 0.02D);
        serverLevel.method_8396(null, field_11867, LorvoMex.DEMON_CONVERSION_SOUND, class_3419.field_15245, 1.0F, 0.65F);
        // Passes the static_conversion key to CatrificeAdvancements.awardNearby for this position.
        CatrificeAdvancements.awardNearby(serverLevel, field_11867, "static_conversion");
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        fluidStorage.readNbt(tag, registries);
        // Clamped to 0..3, so a stored 7 reads as 3 and -1 as 0; the modes are clamped to 0..2
        // below.
        capacityUpgrades = Math.min(MAX_CAPACITY_UPGRADES, Math.max(0, tag.method_10550("CapacityUpgrades")));
        filterMode = Math.max(FILTER_ANY, Math.min(FILTER_DEMON, tag.method_10550("FilterMode")));
        redstoneMode = Math.max(REDSTONE_AMOUNT, Math.min(REDSTONE_DEMON, tag.method_10550("RedstoneMode")));
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        fluidStorage.writeNbt(tag, registries);
        // Same keys that method_11014 reads.
        tag.method_10569("CapacityUpgrades", capacityUpgrades);
        tag.method_10569("FilterMode", filterMode);
        tag.method_10569("RedstoneMode", redstoneMode);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
