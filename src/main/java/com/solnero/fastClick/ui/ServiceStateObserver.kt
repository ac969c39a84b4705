/*
 * Copies each value of the controller's point-picking flow into the view model's pickingPointState
 * while collection runs.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.service.AutoClickController

suspend fun ServiceStateObserver(viewModel: AutoClickViewModel) {
    AutoClickController.isPickingPoint.collect(ViewModelFlowCollector(viewModel, 0))
}
