package com.solnero.fastClick.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes the last entry of the list. All four kinds do the same thing.
 */
public final class ListRemoveAction implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public ListRemoveAction(SnapshotStateList snapshotStateList, int kind) {
        this.kind = kind;
        this.list = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int stable = MainActivity.$stable;
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 1:
                int stable2 = MainActivity.$stable;
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 2:
                int stable3 = MainActivity.$stable;
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            default:
                int stable4 = MainActivity.$stable;
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
        }
    }
}
