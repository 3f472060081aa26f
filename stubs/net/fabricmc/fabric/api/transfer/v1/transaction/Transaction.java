// Stand-in for Fabric API's Transaction: one stack of open transactions per thread; closing without a commit
// aborts. Not the real type.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public interface Transaction extends AutoCloseable, TransactionContext {
	static Transaction openOuter() {
		if (!Stack.OPEN.get().isEmpty()) {
			throw new IllegalStateException("An outer transaction is already active on this thread.");
		}
		return Stack.open();
	}

	void abort();

	void commit();

	@Override
	void close();

	final class Stack implements Transaction {
		private static final ThreadLocal<List<Stack>> OPEN = ThreadLocal.withInitial(ArrayList::new);
		private final List<Stack> open;
		private final int depth;
		private final List<CloseCallback> closeCallbacks = new ArrayList<>();
		private final List<OuterCloseCallback> outerCloseCallbacks = new ArrayList<>();
		private boolean closed;

		private Stack(List<Stack> open) {
			this.open = open;
			this.depth = open.size();
		}

		private static Stack open() {
			Stack transaction = new Stack(OPEN.get());
			transaction.open.add(transaction);
			return transaction;
		}

		/**
		 * There is no thread check here, whereas Fabric throws when a transaction is used on a
		 * thread other than the one that opened it.
		 */
		private void checkInnermost() {
			if (closed || open.get(open.size() - 1) != this) {
				throw new IllegalStateException("Transaction is not the innermost open one.");
			}
		}

		@Override
		public Transaction openNested() {
			checkInnermost();
			return open();
		}

		@Override
		public int nestingDepth() {
			return depth;
		}

		@Override
		public Transaction getOpenTransaction(int nestingDepth) {
			return open.get(nestingDepth);
		}

		@Override
		public void addCloseCallback(CloseCallback callback) {
			closeCallbacks.add(callback);
		}

		@Override
		public void addOuterCloseCallback(OuterCloseCallback callback) {
			open.get(0).outerCloseCallbacks.add(callback);
		}

		private void close(Result result) {
			checkInnermost();
			for (int i = closeCallbacks.size() - 1; i >= 0; i--) {
				closeCallbacks.get(i).onClose(this, result);
			}
			closed = true;
			open.remove(depth);
			if (depth == 0) {
				outerCloseCallbacks.forEach(callback -> callback.afterOuterClose(result));
			}
		}

		@Override
		public void abort() {
			close(Result.ABORTED);
		}

		@Override
		public void commit() {
			close(Result.COMMITTED);
		}

		@Override
		public void close() {
			if (!closed) {
				abort();
			}
		}
	}
}
