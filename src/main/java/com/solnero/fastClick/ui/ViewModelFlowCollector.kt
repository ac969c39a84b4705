/*
 * Writes incoming flow values into view model state chosen by kind. Kinds 0, 1 and 2 set the
 * point, swipe and drag picking flags, and any other kind treats the value as an action list.
 */
package com.solnero.fastClick.ui

import kotlinx.coroutines.flow.FlowCollector

class ViewModelFlowCollector(
    private val viewModel: AutoClickViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(p1: Any?) {
        when (kind) {
            0 -> viewModel.pickingPointState.value = p1 as Boolean
            1 -> viewModel.pickingSwipeState.value = p1 as Boolean
            2 -> viewModel.pickingDragState.value = p1 as Boolean
            else -> {
                val actions = p1 as List<*>
                // The list is stored and persisted only when it differs by equality from the
                // current actions, so an equal re-emission triggers no save.
                if (viewModel.actions != actions) {
                    viewModel.actionsState.value = actions
                    viewModel.persistCurrentConfig()
                }
            }
        }
    }
}
