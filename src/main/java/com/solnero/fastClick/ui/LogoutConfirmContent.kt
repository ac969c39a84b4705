/*
 * Draws the body of a logout confirmation prompt: a title, a warning line in the theme's error
 * colour, and a row with a cancel button and a confirm button. Both buttons only forward taps to
 * the onDismiss and onConfirm lambdas supplied by the caller. Those lambdas decide what closing
 * and logging out do. Colours come from ThemeColors, except for the confirm button, whose gradient
 * is built from the two Long colour values passed in.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

import com.solnero.fastClick.R

/**
 * primaryColor and secondaryColor are passed to Color(Long), so each is read as a packed ARGB
 * value, giving the two ends of the confirm button's gradient.
 */
class LogoutConfirmContent(
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val primaryColor: Long,
    val secondaryColor: Long
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a Column, such as a
     * dialog's content column.
     */
    @Composable
    fun ColumnScope.Content() {
        // The background fades from 98% to 94% opacity of the theme's onPrimary colour, top to
        // bottom, across the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ThemeColors.onPrimaryColor().copy(alpha = 0.98f),
                            ThemeColors.onPrimaryColor().copy(alpha = 0.94f)
                        )
                    )
                )
        ) {
            // The 20 dp spacing puts even gaps between the title block, the warning text and the
            // button row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 26.dp, end = 28.dp, bottom = 26.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            text = stringResource(R.string.settings_logout_confirm_title),
                            color = ThemeColors.onSurfaceColor(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                }

                // Uses the error colour so the warning about logging out stands apart from the
                // neutral title.
                Text(
                    text = stringResource(R.string.settings_logout_confirm_desc),
                    color = ThemeColors.errorColor(),
                    fontSize = 15.sp,
                    lineHeight = 24.sp
                )

                // Both buttons take weight 1f, so they split the row's width equally at a fixed 54
                // dp height.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The container colour follows ThemeColors.isDark: a near-transparent white on
                    // dark themes, a fixed light grey otherwise.
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = if (ThemeColors.isDark) Color.White.copy(alpha = 0.03f) else Color(0xFFF8FAFC),
                            contentColor = ThemeColors.onSurfaceColor()
                        ),
                        border = BorderStroke(1.dp, ThemeColors.tertiaryColor())
                    ) {
                        Text(
                            text = stringResource(R.string.cancel),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The transparent container and zero content padding let the inner Box's
                    // gradient reach the button's edges instead of sitting inside its default
                    // padding.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The gradient is drawn with the same 20 dp rounded shape as the button,
                        // so its corners line up with the button outline.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.linearGradient(
                                        listOf(
                                            Color(primaryColor),
                                            Color(secondaryColor)
                                        )
                                    ),
                                    RoundedCornerShape(20.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // No colour is set here, so the text takes the button's white content
                            // colour.
                            Text(
                                text = stringResource(R.string.settings_logout),
                                fontWeight = FontWeight.Black
                            )
                        }
                    }
                }
            }
        }
    }
}
