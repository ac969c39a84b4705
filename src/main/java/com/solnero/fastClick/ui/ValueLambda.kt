/*
 * One callback object whose kind number picks one of four behaviours; first and second carry the
 * captured inputs, and the invoke argument is the per-call value. Each branch casts these to the
 * types it needs, so a mismatch fails with ClassCastException. Kind 1 returns "swipe",
 * "long_press" or null, and every other kind returns Unit.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.data.ClickActionListJson

/** Shared single-argument callback; [kind] selects which behaviour runs. */
class ValueLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // A kind outside 0 to 3 matches no branch and simply returns Unit.
        when (kind) {
            0 -> {
                // Applies the animated scale and alpha to a graphics layer
                val scale = first as State<*>
                val alpha = second as State<*>
                val scope = value as GraphicsLayerScope
                // Both axes read the same state, so the scaling stays uniform; the Number cast
                // accepts a Float or Double state value.
                scope.scaleX = (scale.value as Number).toFloat()
                scope.scaleY = (scale.value as Number).toFloat()
                scope.alpha = (alpha.value as Number).toFloat()
            }
            1 -> {
                // Detects whether a gesture config consists only of swipes or only of long presses
                val isHighFrequency = first as (AutoClickConfig) -> Boolean
                val parser = second as ClickActionListJson
                val config = value as AutoClickConfig
                // Configs that are not gestures, or that the passed predicate reports as
                // high-frequency, are never parsed and fall through to null.
                if (config.type == "gesture" && !isHighFrequency(config)) {
                    val actions: List<ClickAction> = parser.fromJson(config.actionsJson)
                    // The isNotEmpty guard matters because all() is true on an empty list, so an
                    // empty gesture would otherwise count as a swipe. For example, [swipe, drag]
                    // gives "swipe", [long_press] gives "long_press", and [swipe, long_press]
                    // gives null.
                    val isSwipe = actions.isNotEmpty() &&
                        actions.all { it.actionType == "swipe" || it.actionType == "drag" }
                    val isLongPress = actions.isNotEmpty() &&
                        actions.all { it.actionType == "long_press" }
                    if (isSwipe) {
                        return "swipe"
                    }
                    if (isLongPress) {
                        return "long_press"
                    }
                }
                return null
            }
            2 -> {
                val viewModel = first as AutoClickViewModel
                val config = second as AutoClickConfig
                val enabled = value as Boolean
                // The config's start and stop times are passed through unchanged, so only the
                // enabled flag differs.
                viewModel.updateSchedule(config.scheduleTime, config.scheduleStopTime, enabled)
            }
            3 -> {
                val prefs = first as SharedPreferences
                val context = second as Context
                // The argument is negated, so true writes the light theme and false writes the
                // dark theme.
                val isDark = !(value as Boolean)
                ThemeColors.darkState.value = isDark
                // The saved flag and the toast text both read ThemeColors.isDark after the write
                // above.
                prefs.edit().putBoolean("is_dark_theme", ThemeColors.isDark).apply()
                Toast.makeText(
                    context,
                    context.getString(
                        if (ThemeColors.isDark) R.string.settings_theme_toast_dark
                        else R.string.settings_theme_toast_light
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return Unit
    }
}
