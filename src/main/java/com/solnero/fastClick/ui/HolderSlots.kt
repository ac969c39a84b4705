package com.solnero.fastClick.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A holder's shared static lambda drawn from Kotlin without a scope (icon, label, title): callers
 * pass `{ holder.field() }` as the slot (a class can't stand as a composable function type).
 */
class ContentSlot(private val lambda: ComposableLambda) {
    @Composable
    operator fun invoke() {
        lambda.invoke(currentComposer, 0)
    }
}

/** The same for a slot drawn in a scope (RowScope button content, ColumnScope card content): `{ holder.field(this) }`. */
class ScopedSlot(private val lambda: ComposableLambda) {
    @Composable
    operator fun invoke(scope: Any?) {
        lambda.invoke(scope, currentComposer, 0)
    }
}
