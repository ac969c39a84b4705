/*
 * Serves as a text-field change callback that edits one coordinate of a click action. Each call
 * first stores the raw text in textState, so the field shows what was typed. Only text that parses
 * as a Float reaches onParsed, with the chosen coordinate replaced and the other three taken from
 * action. Example: selector 1 with "250" calls onParsed(action.x, 250f, action.endX, action.endY),
 * while "abc" only updates the text.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.MutableState
import com.solnero.fastClick.data.ClickAction

// The selector picks the coordinate that the parsed text replaces: 0 x, 1 y, 2 endX, else endY
class ActionFieldUpdater(
    private val textState: MutableState<String>,
    private val onParsed: (Float, Float, Float, Float) -> Unit,
    private val action: ClickAction,
    private val selector: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        when (selector) {
            0 -> {
                textState.value = it
                it.toFloatOrNull()?.let { x -> onParsed(x, action.y, action.endX, action.endY) }
            }
            1 -> {
                textState.value = it
                it.toFloatOrNull()?.let { y -> onParsed(action.x, y, action.endX, action.endY) }
            }
            2 -> {
                textState.value = it
                it.toFloatOrNull()?.let { eX -> onParsed(action.x, action.y, eX, action.endY) }
            }
            else -> {
                textState.value = it
                it.toFloatOrNull()?.let { eY -> onParsed(action.x, action.y, action.endX, eY) }
            }
        }
    }
}
