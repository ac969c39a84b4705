/*
 * Appends each received string to the given snapshot list, so Compose readers of that list see the
 * new entry.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class StringListAppender(
    private val list: SnapshotStateList<String?>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        list.add(p1)
    }
}
