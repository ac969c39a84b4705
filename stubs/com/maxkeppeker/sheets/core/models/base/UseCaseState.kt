// Stand-in for sheets-compose-dialogs' UseCaseState (com.maxkeppeler.sheets-compose-dialogs:core, not served).
package com.maxkeppeker.sheets.core.models.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a sheet is shown: [show] opens it, [hide] closes it. */
open class UseCaseState(visible: Boolean = false) {
    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(visible)

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
