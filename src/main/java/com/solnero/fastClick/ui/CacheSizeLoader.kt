/*
 * Calling it writes getCacheSizeText's result for the context into the shared cacheSize state.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class CacheSizeLoader(
    val context: Context,
    val cacheSize: MutableState<String>
) {
    operator fun invoke() {
        cacheSize.value = getCacheSizeText(context)
    }
}
