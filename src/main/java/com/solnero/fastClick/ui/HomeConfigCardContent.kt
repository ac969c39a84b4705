/*
 * Draws the home-screen card for the current auto-click plan as a Compose component wrapped in a
 * class. The constructor takes every input: plan config, view model, recording and shooting flags,
 * and callbacks. Calling the instance draws them. The card stacks a fixed heading, the plan title,
 * a one-line summary picked from the config type, a start/stop button and an edit button. The
 * class stores nothing beyond its constructor values, so the only state read while drawing that
 * can change between recompositions is the view model's action list.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig

/**
 * The caller supplies isHighFrequency, and it is consulted only when the config type is "single".
 * gestureType is read only for the "gesture" type, and only while isRecording is false.
 */
class HomeConfigCardContent(
    val title: String,
    val config: AutoClickConfig,
    val isHighFrequency: (AutoClickConfig) -> Boolean,
    val viewModel: AutoClickViewModel,
    val isRecording: Boolean,
    val gestureType: String?,
    val isShooting: Boolean,
    val onToggleShooting: () -> Unit,
    val onStartRecording: () -> Unit,
    val onEditClick: () -> Unit
) {
    /**
     * Declared as an operator so a holder can draw the card by calling the instance like a
     * function from inside a lazy list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = app.ui.theme.ThemeColors.onPrimaryColor()),
            border = BorderStroke(1.dp, app.ui.theme.ThemeColors.outlineColor())
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.home_current_plan),
                    color = app.ui.theme.ThemeColors.onSurfaceColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = title,
                    color = app.ui.theme.ThemeColors.primaryColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Black
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The summary string is chosen from config.type. Only "multi", "gesture" and
                // "single" are matched, and any other type gets the fallback string, which takes
                // no arguments. For example, a "multi" config with 3 actions in the view model and
                // intervalMs 100 formats home_config_summary_multi with 3 and 100.
                Text(
                    text = when (config.type) {
                        "multi" -> stringResource(
                            R.string.home_config_summary_multi,
                            viewModel.actions.size,
                            config.intervalMs
                        )
                        "gesture" -> if (isRecording) {
                            // isRecording is checked before gestureType, so while recording the
                            // summary always shows the recorder text with the action count, even
                            // if the gesture type is "swipe" or "long_press". The same recorder
                            // text is the fallback for any gesture type other than those two,
                            // including null.
                            stringResource(R.string.home_config_summary_recorder, viewModel.actions.size)
                        } else when (gestureType) {
                            "swipe" -> stringResource(R.string.home_config_summary_swipe, config.intervalMs)
                            "long_press" -> stringResource(R.string.home_config_summary_long_press, viewModel.actions.size, config.intervalMs)
                            else -> stringResource(R.string.home_config_summary_recorder, viewModel.actions.size)
                        }
                        "single" -> if (isHighFrequency(config)) {
                            // The caller's predicate decides between the high-frequency and the
                            // normal single-tap summary. Both are formatted with only the
                            // interval.
                            stringResource(R.string.home_config_summary_high_frequency, config.intervalMs)
                        } else {
                            stringResource(R.string.home_config_summary_single, config.intervalMs)
                        }
                        else -> stringResource(R.string.home_config_summary_fallback)
                    },
                    color = app.ui.theme.ThemeColors.errorColor(),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(14.dp))
                // A full-width Box with centred content holds a button at 0.8 of the width, which
                // leaves a 10% margin on each side.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // While shooting, a tap calls onToggleShooting, and the label reads stop.
                    // Otherwise a tap calls onStartRecording rather than the toggle, so starting
                    // goes through the recording callback. The container and content colours are
                    // fixed literals, while the border comes from ThemeColors like the rest of the
                    // card.
                    Button(
                        onClick = { if (isShooting) onToggleShooting() else onStartRecording() },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = androidx.compose.ui.graphics.Color.White,
                            contentColor = androidx.compose.ui.graphics.Color(0xFF0F172A)
                        ),
                        border = BorderStroke(1.dp, app.ui.theme.ThemeColors.outlineColor()),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = if (isShooting) {
                                stringResource(R.string.home_action_stop)
                            } else {
                                stringResource(R.string.home_action_start)
                            },
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Same centred 80% layout as the start/stop button, so both buttons line up at
                // equal width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The edit button only forwards to onEditClick. It is shown and enabled
                    // whether or not shooting or recording is active.
                    OutlinedButton(
                        onClick = onEditClick,
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = app.ui.theme.ThemeColors.onSurfaceColor()
                        ),
                        border = BorderStroke(1.dp, app.ui.theme.ThemeColors.outlineColor()),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.home_edit_plan),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
