/*
 * Removes the last element of a captured snapshot list when invoked. Every kind branch performs
 * the same removal, so kind does not affect the result.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                // size() - 1 is an int, so this calls remove by index. The list must be non-empty:
                // an empty list gives index -1, and the removal throws IndexOutOfBoundsException.
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 1:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 2:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            default:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
        }
    }
}
