// Stand-in for Fabric API's TransactionContext; not the real type.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
	Transaction openNested();

	int nestingDepth();

	Transaction getOpenTransaction(int nestingDepth);

	void addCloseCallback(CloseCallback callback);

	void addOuterCloseCallback(OuterCloseCallback callback);

	enum Result {
		ABORTED,
		COMMITTED;

		public boolean wasAborted() {
			return this == ABORTED;
		}
	}

	@FunctionalInterface
	interface CloseCallback {
		void onClose(TransactionContext transaction, Result result);
	}

	@FunctionalInterface
	interface OuterCloseCallback {
		void afterOuterClose(Result result);
	}
}
