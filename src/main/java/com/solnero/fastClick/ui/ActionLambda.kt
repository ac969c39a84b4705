/*
 * Acts as one function object that either handles an enable switch or returns an edited copy of a
 * click action, depending on the case index fixed at construction. Indexes 0 to 2 read the six
 * captures as a grant callback, the view model and four Compose states, and expect a Boolean
 * argument. Any other index reads the captures as optional override values and expects a
 * ClickAction. The captures and the argument must have the types the chosen branch casts to, or
 * invoke throws a ClassCastException.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solnero.fastClick.data.ClickAction

class ActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
    private val caseIndex: Int
    ) : (Any?) -> Any? {

    override fun invoke(action: Any?): Any? {
        // Because caseIndex never changes, each instance always takes the same branch: the toggle
        // branch returns Unit and the other returns the new ClickAction.
        when (caseIndex) {
            0, 1, 2 -> {
                val onGranted = firstCapture as () -> Unit
                val viewModel = secondCapture as AutoClickViewModel
                val isServiceRunning = thirdCapture as State<Boolean>
                val showUsageDialog = fourthCapture as MutableState<Boolean>
                val hasOverlayPermission = fifthCapture as MutableState<Boolean>
                val showOverlayDialog = sixthCapture as MutableState<Boolean>
                handleToggle(onGranted, viewModel, isServiceRunning, showUsageDialog, hasOverlayPermission, showOverlayDialog, action as Boolean)
                return Unit
            }

            else -> {
                val actionType = firstCapture as String?
                val name = secondCapture as String?
                val duration = thirdCapture as Long?
                val delay = fourthCapture as Long?
                val repeatCount = fifthCapture as Int?
                val repeatInterval = sixthCapture as Long?
                return applyOverrides(actionType, name, duration, delay, repeatCount, repeatInterval, action as ClickAction)
            }
        }
    }

    private fun handleToggle(onGranted: () -> Unit, viewModel: AutoClickViewModel, isServiceRunning: State<Boolean>, showUsageDialog: MutableState<Boolean>, hasOverlayPermission: MutableState<Boolean>, showOverlayDialog: MutableState<Boolean>, enabled: Boolean) {
        // When enabling, the checks run in a fixed order: a stopped service opens only the usage
        // dialog; otherwise a missing overlay permission opens only the overlay dialog. onGranted
        // runs only when both checks pass.
        if (enabled) {
            when {
                !isServiceRunning.value -> showUsageDialog.value = true
                !hasOverlayPermission.value -> showOverlayDialog.value = true
                else -> onGranted()
            }
        } else {
            // Turning the switch off skips every permission check and passes false for all three
            // flags.
            viewModel.applyStateFlags(false, false, false)
        }
    }

    // Null arguments keep the action's current values; point actions get their end point reset to the start point.
    private fun applyOverrides(
        actionType: String?,
        name: String?,
        duration: Long?,
        delay: Long?,
        repeatCount: Int?,
        repeatInterval: Long?,
        action: ClickAction
    ): ClickAction {
        // Example: given actionType "click" for a swipe action, newActionType becomes "click", so
        // endX and endY below take the action's x and y; given null, the stored type decides the
        // same way.
        val newActionType = actionType ?: action.actionType
        val isPointAction = listOf("click", "long_press").contains(newActionType)
        return action.copy(
            name = name ?: action.name,
            actionType = newActionType,
            durationMs = duration ?: action.durationMs,
            endX = if (isPointAction) action.x else action.endX,
            endY = if (isPointAction) action.y else action.endY,
            delayMs = delay ?: action.delayMs,
            repeatCount = repeatCount ?: action.repeatCount,
            repeatIntervalMs = repeatInterval ?: action.repeatIntervalMs
        )
    }
}
