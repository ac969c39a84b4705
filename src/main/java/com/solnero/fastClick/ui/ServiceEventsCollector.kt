/*
 * Passes each value of the controller's swipe-picking flow to a view-model collector.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.service.AutoClickController

suspend fun ServiceEventsCollector(viewModel: AutoClickViewModel) {
    AutoClickController.isPickingSwipe.collect(ViewModelFlowCollector(viewModel, 1))
}
