/*
 * Moves an action's start point to the given position, clamped to 0..1080 by 0..2160, and puts the
 * end on that same point for click and long_press actions.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.data.ClickAction

class ClickEndpointClamp(
    val startX: Float,
    val startY: Float
) : (ClickAction) -> ClickAction {
    override operator fun invoke(action: ClickAction): ClickAction {
        // For example, startX -20 becomes 0 and startY 2500 becomes 2160; swipe and other types
        // keep their previous end point.
        val clampedStartX = startX.coerceIn(0f, 1080f)
        val clampedStartY = startY.coerceIn(0f, 2160f)
        return action.copy(
            x = clampedStartX,
            y = clampedStartY,
            endX = if (action.actionType in listOf("click", "long_press")) clampedStartX else action.endX,
            endY = if (action.actionType in listOf("click", "long_press")) clampedStartY else action.endY
        )
    }
}
