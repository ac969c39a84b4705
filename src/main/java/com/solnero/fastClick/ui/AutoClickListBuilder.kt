/*
 * Builds the home screen's lazy list: invoking an instance with a LazyListScope adds items in a
 * fixed order, which is a top spacer, the screen card, the config card, the mode item, a config
 * summary and the logs section. Each item wraps a content object that is itself invoked with the
 * item scope. All of these objects receive the same running, expanded, selected and editing state
 * holders passed to this builder. The two config-dependent items are left out when config is null.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.solnero.fastClick.data.AutoClickConfig
import com.maxkeppeker.sheets.core.models.base.UseCaseState

/**
 * Implements the function type so an instance can be passed wherever a LazyListScope builder
 * lambda is expected. It keeps nothing beyond its constructor values.
 */
class AutoClickListBuilder(
    private val config: AutoClickConfig?,
    private val runningState: State<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val editingState: MutableState<Boolean>,
    private val configName: String,
    private val onSelect: (AutoClickConfig) -> Boolean,
    private val viewModel: AutoClickViewModel,
    private val hasConfig: Boolean,
    private val subtitle: String,
    private val enabled: Boolean,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onDuplicate: () -> Unit,
    private val context: Context,
    private val onStart: () -> Unit,
    private val showHint: Boolean,
    private val onShare: () -> Unit,
    private val isLocked: Boolean,
    private val onUnlock: () -> Unit,
    private val focusManager: FocusManager,
    private val onValueChange: (Int) -> String,
    private val timePicker: UseCaseState,
    private val datePicker: UseCaseState,
    private val logsState: State<List<String>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Spacer(modifier = Modifier.height(27.dp))
        }
        // The running flag is read once per invoke, so the check below uses one reading of that
        // state for this build pass.
        val running = runningState.value
        // The screen card is hidden only when running and expanded are both true. For example,
        // running=true with expanded=false still shows it, while running=true with expanded=true
        // hides it.
        if (!running || !expandedState.value) {
            run {
                lazyListScope.item {
                    ScreenCardContent(runningState, expandedState, selectedState, editingState, 0)(this)
                }
            }
        }
        // config is a val, so the non-null smart cast still holds inside the item lambda below.
        if (config != null) {
            lazyListScope.item {
                HomeConfigCardContent(configName, config, onSelect, viewModel, hasConfig, subtitle, enabled, onEdit, onDelete, onDuplicate)(this)
            }
        }
        lazyListScope.item {
            HomeModeItemContent(context, runningState, viewModel, onStart, selectedState, expandedState, editingState, showHint, onShare, isLocked, onUnlock)(this)
        }
        if (config != null) {
            lazyListScope.item {
                ConfigSummaryItem(configName, config, viewModel, hasConfig, configName, pointName, focusManager, context, onValueChange, timePicker, datePicker)(this)
            }
        }
        // The logs section is always added last. It gets the State object itself rather than its
        // current value.
        lazyListScope.item {
            LogsSection(logsState)(this)
        }
    }
}
