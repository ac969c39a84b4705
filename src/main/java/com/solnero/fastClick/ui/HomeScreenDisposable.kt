/*
 * Removes observer from owner's lifecycle when the effect that returned this result leaves
 * composition or restarts.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class HomeScreenDisposable(
    private val owner: LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
