// Stand-in for Fabric API's Storage; not the real type.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * Only insert and extract; the real type also iterates its contents.
 */
public interface Storage<T> {
	long insert(T resource, long maxAmount, TransactionContext transaction);

	long extract(T resource, long maxAmount, TransactionContext transaction);
}
