/*
 * Replaces an action's start and end points with the given values, clamping x values to 0..1080
 * and y values to 0..2160; for example, endX 1200 becomes 1080.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.data.ClickAction

class ClickRectUpdate(
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float
) : (ClickAction) -> ClickAction {
    override operator fun invoke(action: ClickAction): ClickAction =
        action.copy(
            x = startX.coerceIn(0f, 1080f),
            y = startY.coerceIn(0f, 2160f),
            endX = endX.coerceIn(0f, 1080f),
            endY = endY.coerceIn(0f, 2160f)
        )
}
