/*
 * Builds the logout confirmation body as an object that stores its colors and callbacks, and is
 * then called like a function inside composition. Calling it draws a rounded, inset panel that
 * holds a transparent bordered card. The card hands the callbacks and text colors unchanged to
 * LogoutConfirmContent.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/** Body of the logout confirmation dialog: a rounded panel wrapping a bordered card. */
class LogoutConfirmCard(
    val backgroundColor: Color,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val textColor: Color,
    val accentColor: Color,
) {
    /**
     * As an operator, invoke lets a caller write card() on an instance. It must still be called
     * from a composable context.
     */
    @Composable
    operator fun invoke() {
        // The 24dp horizontal padding is applied before the background, so the panel sits inset
        // from the screen edges. The padding after the background leaves a gap of 4dp at the
        // sides, 10dp at the top and 6dp at the bottom between the panel edge and the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(32.dp),
                )
                .padding(start = 4.dp, top = 10.dp, end = 4.dp, bottom = 6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The transparent container lets the panel's backgroundColor show through the card.
            // The border is 0.95 opaque in dark theme and 0.75 in light theme.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = 1.dp,
                    color = ThemeColors.tertiaryColor().copy(
                        alpha = if (ThemeColors.isDark) 0.95f else 0.75f,
                    ),
                ),
            ) {
                // backgroundColor is used only by the outer panel. Only the callbacks and the two
                // text colors reach the content.
                LogoutConfirmContent(
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                    textColor = textColor,
                    accentColor = accentColor,
                )
            }
        }
    }
}
