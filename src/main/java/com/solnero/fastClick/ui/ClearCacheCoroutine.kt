/*
 * Clears the app's internal and external cache directories while a flag marks the work as running.
 * It then recomputes the displayed cache size, clears the flag and shows a short confirmation
 * toast.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solnero.fastClick.R
import kotlinx.coroutines.delay

suspend fun clearCacheCoroutine(
    context: Context,
    isClearingCache: MutableState<Boolean>,
    cacheSize: MutableState<String>
) {
    isClearingCache.value = true
    // The fixed 1.2 second pause runs before any deletion, so the clearing state stays visible.
    delay(1200)
    try {
        context.cacheDir?.let { deleteRecursive(it) }
        context.externalCacheDir?.let { deleteRecursive(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    cacheSize.value = getCacheSizeText(context)
    isClearingCache.value = false
    Toast.makeText(context, context.getString(R.string.settings_dialog_cache_success), Toast.LENGTH_SHORT).show()
}
