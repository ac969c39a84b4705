// Stand-in for sheets-compose-dialogs' clock views (com.maxkeppeler.sheets:clock, not served): the time groups and AM/PM choice.
package com.maxkeppeler.sheets.clock.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ClockSheetView(
    modifier: Modifier, verticalArrangement: Arrangement.Vertical, valueIndex: Int, groupIndex: Int,
    unitValues: List<StringBuilder>, is24hourFormat: Boolean, isAm: Boolean,
    onGroupClick: (Int) -> Unit, onAm: (Boolean) -> Unit,
) = Column(modifier, verticalArrangement) {
    // valueIndex, groupIndex and isAm go unused, so nothing is shown as selected; the library's
    // clock dialog highlights the active group.
    Row { unitValues.forEachIndexed { i, v -> Text(v.toString(), Modifier.clickable(onClick = GroupClickLambda(onGroupClick, i))) } }
    if (!is24hourFormat) Row {
        Text("AM", Modifier.clickable(onClick = AmSelectHandler(onAm)))
        Text("PM", Modifier.clickable(onClick = PmSelectHandler(onAm)))
    }
}

@Composable
internal fun ClockSheetViewAlt(
    modifier: Modifier, verticalArrangement: Arrangement.Vertical, valueIndex: Int, groupIndex: Int,
    unitValues: List<StringBuilder>, is24hourFormat: Boolean, isAm: Boolean,
    onGroupClick: (Int) -> Unit, onAm: (Boolean) -> Unit,
) = ClockSheetView(modifier, verticalArrangement, valueIndex, groupIndex, unitValues, is24hourFormat, isAm, onGroupClick, onAm)
