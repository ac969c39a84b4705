/*
 * Runs one of two button actions whose four arguments arrive untyped and are cast according to
 * mode. Mode 0 reads them as focus manager, view model, description function and profile. It
 * clears focus, saves the current profile on an IO coroutine and logs a saved message. Any other
 * mode reads them as scope, dialog flag and two states. It hides the dialog, then clears the cache
 * in a new coroutine. An argument of the wrong type throws ClassCastException at its cast.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.service.AutoClickController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode 0 saves the current profile, any other value closes the dialog and starts the follow-up task
class ContextAction(
    val first: Any,
    val second: Any,
    val context: Context,
    val third: Any,
    val fourth: Any,
    val mode: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (mode) {
            0 -> {
                val focusManager = first as FocusManager
                val viewModel = second as AutoClickViewModel
                val getConfigDesc = third as (AutoClickConfig) -> String
                val cfg = fourth as AutoClickConfig
                focusManager.clearFocus()
                // The save is launched asynchronously, so the log line below is written before the
                // save completes. Nothing is saved when currentConfig is null, but the log line is
                // still written.
                viewModel.currentConfig?.let { currentConfig ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.saveConfig(currentConfig)
                    }
                }
                val desc = getConfigDesc(cfg)
                AutoClickController.appendLog(context.getString(R.string.home_saved_profile_log, desc))
            }
            else -> {
                val scope = first as CoroutineScope
                val dialogVisible = second as MutableState<Boolean>
                val isClearing = third as MutableState<*>
                val cacheSize = fourth as MutableState<*>
                dialogVisible.value = false
                scope.launch {
                    clearCache(context, isClearing, cacheSize)
                }
            }
        }
    }
}
