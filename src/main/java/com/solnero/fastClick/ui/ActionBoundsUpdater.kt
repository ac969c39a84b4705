/*
 * Wraps the four edge values from a resize callback in a ClickRectUpdate and passes it to the view
 * model for the action with action.id.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.data.ClickAction

class ActionBoundsUpdater(
    val viewModel: AutoClickViewModel,
    val action: ClickAction
) : (Float, Float, Float, Float) -> Unit {
    override operator fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        viewModel.updateActionById(ClickRectUpdate(left, top, right, bottom), action.id)
    }
}
