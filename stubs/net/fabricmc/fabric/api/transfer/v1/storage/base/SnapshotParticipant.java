// Stand-in for Fabric API's SnapshotParticipant: a snapshot per open transaction, restored on abort, handed to the
// parent on a nested commit, and onFinalCommit once the outermost transaction commits. Not the real class.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * Unlike the real class, there is no releaseSnapshot hook for snapshots that are dropped.
 */
public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback, TransactionContext.OuterCloseCallback {
	private final List<T> snapshots = new ArrayList<>();

	protected abstract T createSnapshot();

	protected abstract void readSnapshot(T snapshot);

	protected void onFinalCommit() {
	}

	public void updateSnapshots(TransactionContext transaction) {
		while (snapshots.size() <= transaction.nestingDepth()) {
			snapshots.add(null);
		}
		if (snapshots.get(transaction.nestingDepth()) == null) {
			snapshots.set(transaction.nestingDepth(), createSnapshot());
			transaction.addCloseCallback(this);
		}
	}

	@Override
	public void onClose(TransactionContext transaction, TransactionContext.Result result) {
		int depth = transaction.nestingDepth();
		T snapshot = snapshots.set(depth, null);
		if (result.wasAborted()) {
			readSnapshot(snapshot);
		} else if (depth > 0) {
			if (snapshots.get(depth - 1) == null) {
				snapshots.set(depth - 1, snapshot);
				transaction.getOpenTransaction(depth - 1).addCloseCallback(this);
			}
		} else {
			transaction.addOuterCloseCallback(this);
		}
	}

	@Override
	public void afterOuterClose(TransactionContext.Result result) {
		onFinalCommit();
	}
}
