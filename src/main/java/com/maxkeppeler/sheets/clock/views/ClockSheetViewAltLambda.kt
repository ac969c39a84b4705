/*
 * Stores every argument of a ClockSheetViewAlt call so the same composable can be rendered later
 * through a no-argument invoke. The unitValues list and its StringBuilders are held by reference,
 * so changes the caller makes to them show on the next call.
 */
package com.maxkeppeler.sheets.clock.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Calls [ClockSheetViewAlt] again with the captured arguments. */
internal class ClockSheetViewAltLambda(
    private val modifier: Modifier,
    private val verticalArrangement: Arrangement.Vertical,
    private val valueIndex: Int,
    private val groupIndex: Int,
    private val unitValues: List<StringBuilder>,
    private val is24hourFormat: Boolean,
    private val isAm: Boolean,
    private val onGroupClick: (Int) -> Unit,
    private val onAm: (Boolean) -> Unit,
) {
    /**
     * Must be invoked from inside a composition, because it calls the composable
     * ClockSheetViewAlt.
     */
    @Composable
    operator fun invoke() {
        // Each stored field goes to the parameter of the same name, and the block body returns
        // Unit.
        ClockSheetViewAlt(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            valueIndex = valueIndex,
            groupIndex = groupIndex,
            unitValues = unitValues,
            is24hourFormat = is24hourFormat,
            isAm = isAm,
            onGroupClick = onGroupClick,
            onAm = onAm
        )
    }
}
