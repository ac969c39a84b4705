/*
 * Routes a one-argument callback to one of several state updates chosen by variant, casting the
 * untyped state and argument at call time. Variants 0 to 2 go through
 * FloatingWindowService.setTextState and 3 through recorderBarNameChanged. Variants 4 and 5 assign
 * the string straight to the state and return Unit. Any other variant stores a TutorialImageItem,
 * so the argument must be non-null there even though the state can hold null; a null or wrongly
 * typed argument fails the cast.
 */
package com.solnero.fastClick.service

import androidx.compose.runtime.MutableState
import com.solnero.fastClick.ui.TutorialImageItem

class StateValueSetter(
    private val state: MutableState<Any?>,
    private val variant: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any =
        when (variant) {
            0 -> FloatingWindowService.setTextState(
                state = state as MutableState<String>,
                value = value as String
            )
            1 -> FloatingWindowService.setTextState(
                state = state as MutableState<String>,
                value = value as String
            )
            2 -> FloatingWindowService.setTextState(
                state = state as MutableState<String>,
                value = value as String
            )
            3 -> FloatingWindowService.recorderBarNameChanged(
                state = state as MutableState<String>,
                value = value as String
            )
            4 -> {
                (state as MutableState<String>).value = value as String
                Unit
            }
            5 -> {
                (state as MutableState<String>).value = value as String
                Unit
            }
            else -> {
                (state as MutableState<TutorialImageItem?>).value =
                    value as TutorialImageItem
                Unit
            }
        }
}
