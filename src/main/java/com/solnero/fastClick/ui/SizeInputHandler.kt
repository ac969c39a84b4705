/*
 * Handles edits to one coordinate field, with kind 0 editing X and any other kind editing Y, while
 * the other coordinate is taken from action.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.MutableState
import com.solnero.fastClick.data.ClickAction

/**
 * 坐标输入框文本变更：kind 0 更新 X，其余更新 Y。
 */
class SizeInputHandler(
    val textState: MutableState<String>,
    val onValueChanged: (Float, Float) -> Unit,
    val action: ClickAction,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // The text is stored before parsing, so input that is not yet a number, such as ""
                // or "-", still shows in the field.
                textState.value = value
                // The callback fires only for a parsed value, paired with action's current Y:
                // "120.5" with action.y 300 gives (120.5, 300).
                value.toFloatOrNull()?.let { width ->
                    onValueChanged(width.toFloat(), action.y.toFloat())
                }
            }
            else -> {
                textState.value = value
                value.toFloatOrNull()?.let { height ->
                    onValueChanged(action.x.toFloat(), height.toFloat())
                }
            }
        }
    }
}
