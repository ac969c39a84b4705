package com.solnero.fastClick.service

import android.accessibilityservice.AccessibilityService
import com.solnero.fastClick.data.ClickAction

/**
 * One action as it appears in the gesture log lines, e.g. "click (540, 1200)" or
 * "swipe (540, 1400) -> (540, 600)".
 */
@Suppress("UNUSED_PARAMETER")
fun ActionDescriber(service: AccessibilityService, action: ClickAction): String {
    val start = "${action.actionType} (${action.x.toInt()}, ${action.y.toInt()})"
    return if (action.actionType == "swipe" || action.actionType == "drag") {
        "$start -> (${action.endX.toInt()}, ${action.endY.toInt()})"
    } else {
        start
    }
}
