/*
 * Shows a live log panel for a lazy list: a titled card with a fixed height that either shows a
 * centered empty message or a scrollable column of lines. It reads the list through a Compose
 * State, so a new list value triggers recomposition and the panel redraws. Each line is colored by
 * its prefix. Warning and error prefixes are matched in English without regard to case. Action
 * prefixes are looked up as localized strings and matched with case.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import app.ui.actions.LocalizedStrings
import app.ui.theme.ThemeColors

/**
 * Holds the State itself rather than a plain list, so the read of value happens inside composition
 * and is tracked there.
 */
data class LogsSection(
    private val logsState: State<List<String>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                    Text(
                        text = stringResource(R.string.home_real_time_logs),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = ThemeColors.onSurfaceColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The 160dp height is fixed, so long logs scroll inside the card and do not
                    // grow it. The background is one of two fixed colors chosen by
                    // ThemeColors.isDark rather than a theme color.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        colors = CardDefaults.cardColors(containerColor = if (ThemeColors.isDark) Color(0xFF070B16) else Color(0xFFF8FAFC)),
                        border = BorderStroke(1.dp, ThemeColors.tertiaryColor())
                    ) {
                        // An empty list shows the placeholder instead of an empty scroll area.
                        if (logsState.value.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    text = stringResource(R.string.home_logs_empty),
                                    color = ThemeColors.errorColor(),
                                    fontSize = 12.sp
                                )
                            }
                        } else {
                            // The 10dp padding sits outside the scrolling column, so lines never
                            // touch the card border.
                            Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.TopStart) {
                                // rememberScrollState keeps the scroll offset across
                                // recompositions. Nothing scrolls to the newest line, and every
                                // line is composed at once rather than lazily.
                                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                                    // Lines are drawn in list order, one Text each.
                                    logsState.value.forEach { line ->
                                        // Warnings and errors first, then action entries, everything else in the default color
                                        val color = when {
                                            // The when takes the first branch that matches, so
                                            // these checks win over the action prefixes. For
                                            // example, "WARNING: x" and "Error" both match here
                                            // because ignoreCase is true.
                                            line.startsWith("warn", ignoreCase = true) ||
                                                line.startsWith("error", ignoreCase = true) -> ThemeColors.primaryColor()
                                            // Each action prefix is fetched for the current locale
                                            // on every composition and compared with case. A
                                            // lowercase "click" line would therefore miss an
                                            // uppercase "Click" resource and fall through to the
                                            // else branch, which uses errorColor.
                                            line.startsWith(LocalizedStrings.getStringForCurrentLocale(R.string.log_action_click), ignoreCase = false) ||
                                                line.startsWith(LocalizedStrings.getStringForCurrentLocale(R.string.log_action_long_press), ignoreCase = false) ||
                                                line.startsWith(LocalizedStrings.getStringForCurrentLocale(R.string.log_action_swipe), ignoreCase = false) ||
                                                line.startsWith(LocalizedStrings.getStringForCurrentLocale(R.string.log_action_drag), ignoreCase = false) -> ThemeColors.outlineColor()
                                            else -> ThemeColors.errorColor()
                                        }
                                        Text(
                                            text = line,
                                            modifier = Modifier.padding(vertical = 2.dp),
                                            color = color,
                                            fontSize = 11.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
    }

}
