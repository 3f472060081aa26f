/*
 * Presents one item stack as an energy storage that can only be drained. The amount is read from
 * EnergyStorage.ENERGY_COMPONENT on the context's stack, and a stack without it counts as full.
 * Extraction swaps the stack for a copy holding less energy, or for class_1802.field_8550 once
 * empty, through a nested transaction the caller can still roll back. Each query first requires
 * exactly one bucketItem in the context; otherwise amount, capacity and extraction are all zero.
 */
package com.lorvomex;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import team.reborn.energy.api.EnergyStorage;

final class SoulBucketEnergyStorage implements EnergyStorage {
    private final ContainerItemContext context;
    private final class_1792 bucketItem;
    private final long capacity;
    /**
     * Upper limit on energy taken in one extract call, whatever maxAmount asks for.
     */
    private final long maxExtract;

    SoulBucketEnergyStorage(ContainerItemContext context, class_1792 bucketItem, long capacity, long maxExtract) {
        this.context = context;
        this.bucketItem = bucketItem;
        this.capacity = capacity;
        this.maxExtract = maxExtract;
    }

    @Override
    public boolean supportsInsertion() {
        return false;
    }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        return 0;
    }

    @Override
    public boolean supportsExtraction() {
        return isValidContext() && this.getAmount() > 0;
    }

    @Override
    public long extract(long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);

        if (!this.isValidContext()) {
            return 0;
        }

        long currentAmount = this.getAmount();
        // Example: with 1000 stored, maxExtract 100 and a request of 250, 100 is taken, and a
        // stack holding 900 replaces the original.
        long extracted = Math.min(maxAmount, Math.min(this.maxExtract, currentAmount));
        if (extracted <= 0) {
            return 0;
        }

        long remaining = currentAmount - extracted;
        ItemVariant replacement = remaining <= 0 ? ItemVariant.of(class_1802.field_8550) : ItemVariant.of(this.withStoredEnergy(remaining));

        try (Transaction nested = transaction.openNested()) {
            // If the context does not exchange exactly one item, the nested transaction closes
            // without commit, so the stack is unchanged and 0 is reported.
            if (this.context.exchange(replacement, 1, nested) != 1) {
                return 0;
            }

            nested.commit();
            return extracted;
        }
    }

    @Override
    public long getAmount() {
        if (!this.isValidContext()) {
            return 0;
        }

        class_1799 stack = this.context.getItemVariant().toStack();
        // A stack without the component reports the full capacity, so an unmarked bucket counts as
        // full.
        return stack.method_57825(EnergyStorage.ENERGY_COMPONENT, this.capacity);
    }

    @Override
    public long getCapacity() {
        return this.isValidContext() ? this.capacity : 0;
    }

    private boolean isValidContext() {
        // A stack of two or more bucketItem fails this check, and so does any other item.
        return this.context.getItemVariant().isOf(this.bucketItem) && this.context.getAmount() == 1;
    }

    private class_1799 withStoredEnergy(long amount) {
        class_1799 stack = this.context.getItemVariant().toStack();
        stack.method_57379(EnergyStorage.ENERGY_COMPONENT, amount);
        return stack;
    }
}
