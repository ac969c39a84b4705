package com.solnero.fastClick.ui

import androidx.compose.ui.unit.sp

import com.solnero.fastClick.data.ClickAction

class AnchorActionLambda(
    val mode: Int,
    val data: List<Pair<String, String>>,
    val target: ClickAction
) {
    @androidx.compose.runtime.Composable
    fun androidx.compose.foundation.layout.RowScope.Content() {
        // Shows the display label for the action type, falling back to the raw type
        val label = data.firstOrNull { it.first == target.actionType }?.second ?: target.actionType
        androidx.compose.material3.Text(
            label,
            color = app.ui.theme.ThemeColors.onSurfaceColor(),
            fontSize = 11.sp
        )
    }
}
