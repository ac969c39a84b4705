/*
 * Draws one compact stat tile: a rounded square tinted from the theme holds the icon, and beside
 * it a column shows a small label over a bolder value. The class only stores its four inputs, and
 * the UI is emitted when the instance is called, so the call must come from inside a composable.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

/**
 * Holds no state of its own, so the same instance can be invoked again on every recomposition.
 */
class AccountStatCardContent(
    val accentColor: Color,
    val icon: ImageVector,
    val label: String,
    val value: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The 32dp box around a 16dp icon leaves an 8dp margin on each side, and its
            // background is the tertiary theme color at 30% alpha rather than the accent color.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        ThemeColors.tertiaryColor().copy(alpha = 0.3f),
                        RoundedCornerShape(8.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A null content description keeps screen readers on the label and value text
                // only.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = accentColor.copy(alpha = 0.9f),
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = label,
                    color = ThemeColors.errorColor(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = value,
                    color = accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
