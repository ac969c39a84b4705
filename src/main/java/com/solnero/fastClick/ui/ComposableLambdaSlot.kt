/*
 * A single function-object class stands in for several settings-screen lambdas, and the index set
 * at construction chooses which body invoke runs. Indices 0, 1 and 3 build content for a
 * ColumnScope, while index 2 builds content for a RowScope. Each of these casts its lambda to
 * ComposableLambda and calls it with p1 as the scope, p2 as the Composer and p3 as an Int, then
 * returns Unit. Any other index reads the arguments as a string key, an int hash and an optional
 * string and returns a Boolean, so the return type depends on the index.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnero.fastClick.R
import app.ui.actions.addVerticalSpacer
import app.ui.actions.LocalizedStrings
import app.ui.theme.ThemeColors

// Lambdas of the settings screens, selected by index. Indices 0-3 render composable content
// with the Composer passed in p2; any other index checks a string value.
class ComposableLambdaSlot(val index: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // index is a val, so a given instance always takes the same branch.
        when (index) {
            0 -> {
                // privacy banner
                val content: @Composable ColumnScope.() -> Unit = {
                    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The 48dp tile uses the outline color at 15% alpha as its rounded
                        // background, and Alignment.Center puts the 24dp lock icon in its middle.
                        Box(modifier = Modifier.size(48.dp).background(ThemeColors.outlineColor().copy(alpha = 0.15f), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
                            // A null contentDescription leaves the icon without a label for
                            // accessibility services.
                            Icon(imageVector = Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.outlineColor())
                        }
                        // weight(1f) gives the text column all the row width left after the 48dp
                        // tile and the 16dp gap.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(stringResource(R.string.privacy_pref_banner_title), color = ThemeColors.onSurfaceColor(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                            addVerticalSpacer(2f, Modifier)
                            // The description is drawn in the theme's error color at 11sp, smaller
                            // than the 13sp bold title above it.
                            Text(stringResource(R.string.privacy_pref_banner_desc), color = ThemeColors.errorColor(), fontSize = 11.sp, lineHeight = 16.sp)
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            1 -> {
                // stat rows
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                        // Each call gets one resolved label string and one value string, and the
                        // enclosing Column spaces the four rows 10dp apart.
                        SettingsScreens.privacyInfoStatRow(stringResource(R.string.privacy_pref_row1), stringResource(R.string.privacy_pref_row1_val))
                        SettingsScreens.privacyInfoStatRow(stringResource(R.string.privacy_pref_row2), stringResource(R.string.privacy_pref_row2_val))
                        SettingsScreens.privacyInfoStatRow(stringResource(R.string.privacy_pref_row3), stringResource(R.string.privacy_pref_row3_val))
                        SettingsScreens.privacyInfoStatRow(stringResource(R.string.privacy_pref_row4), stringResource(R.string.privacy_pref_row4_val))
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            2 -> {
                // save button label Text
                val content: @Composable RowScope.() -> Unit = {
                    Text(stringResource(R.string.privacy_pref_btn_save), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                // Only this branch casts p1 to RowScope, so the caller must pass a row scope here;
                // an object that is not a RowScope fails the cast with ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(p1 as RowScope, p2 as Composer, p3 as Int)
            }
            3 -> {
                // busy spinner
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // No progress value is passed, so the indeterminate indicator is used.
                        CircularProgressIndicator(modifier = Modifier.size(44.dp), color = ThemeColors.outlineColor(), strokeWidth = 3.5.dp)
                        Text(stringResource(R.string.privacy_pref_saving), color = ThemeColors.onSurfaceColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (content as ComposableLambda)(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            else -> {
                // These casts throw if an argument has another type, and a null p1 or p2 also
                // fails its non-null cast; only p3 may be null.
                val key = p1 as String
                val hash = p2 as Int
                // For key "a" and bundleDir "a", the result is true even when containsValue
                // returns false. When bundleDir is null, containsValue alone decides, and when
                // containsValue is true the comparison is skipped.
                val bundleDir = p3 as String?
                return LocalizedStrings.containsValue(hash, key) || (bundleDir != null && key == bundleDir)
            }
        }
        // Only the four composable branches reach this line, because the else branch returns its
        // Boolean directly.
        return Unit
    }
}
