/*
 * Selects or creates the gesture profile for one of two daily modes, but only when the isEnabled
 * check passes. It first sets the view model's state flags. It then searches availableConfigs for
 * a profile whose name matches under isConfigName and whose type, from configActionType, is the
 * mode's type. If none matches, it falls back to any profile of that type. A found profile is
 * selected; otherwise a new "gesture" profile holding one default action is added.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.State
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import app.ui.actions.LocalizedStrings

// modeType 0 starts the swipe mode, any other value the long press mode
class DailyModeStarter(
    val isEnabled: () -> Boolean,
    val viewModel: AutoClickViewModel,
    val availableConfigs: State<List<AutoClickConfig>>,
    val isConfigName: (String, Int, String) -> Boolean,
    val configActionType: (AutoClickConfig) -> String?,
    val modeType: Int
) : () -> Unit {
    override operator fun invoke() {
        when (modeType) {
            // isEnabled is a function, so the check reads its current result on each call rather
            // than a value fixed at construction.
            0 -> if (isEnabled()) {
                viewModel.applyStateFlags(false, false, true)
                // The name match is tried first; the elvis then takes the first swipe profile
                // under any name, so a renamed swipe profile is still reused.
                val target = availableConfigs.value.firstOrNull { config ->
                    isConfigName(
                        config.name,
                        R.string.config_daily_swipe_mode_name,
                        "Daily: Swipe Mode"
                    ) && configActionType(config) == "swipe"
                } ?: availableConfigs.value.firstOrNull { configActionType(it) == "swipe" }

                if (target != null) {
                    viewModel.selectConfig(target)
                } else {
                    val cfgName = LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_swipe_mode_name)
                    // The default swipe runs from (378, 1340) to (702, 691), that is 324 right and
                    // 649 up, over 600 ms.
                    val defaultAction = ClickAction(
                        name = LocalizedStrings.getStringForCurrentLocale(R.string.action_swipe_action_name, 1),
                        actionType = "swipe",
                        x = 378f,
                        y = 1340f,
                        endX = 378f + 324f,
                        endY = 1340f - 649f,
                        durationMs = 600L
                    )
                    viewModel.addConfig(cfgName, "gesture", listOf(defaultAction))
                }
            }
            else -> if (isEnabled()) {
                viewModel.applyStateFlags(false, false, true)
                val target = availableConfigs.value.firstOrNull { config ->
                    isConfigName(
                        config.name,
                        R.string.config_daily_long_press_mode_name,
                        "Daily: Long Press Mode"
                    ) && configActionType(config) == "long_press"
                } ?: availableConfigs.value.firstOrNull { configActionType(it) == "long_press" }

                if (target != null) {
                    viewModel.selectConfig(target)
                } else {
                    val cfgName = LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_long_press_mode_name)
                    // Start and end both sit at (540, 1200), so this is an 800 ms press held at
                    // one point.
                    val defaultAction = ClickAction(
                        name = LocalizedStrings.getStringForCurrentLocale(R.string.action_long_press_indexed_name, 1),
                        actionType = "long_press",
                        x = 540f,
                        y = 1200f,
                        endX = 540f,
                        endY = 1200f,
                        durationMs = 800L
                    )
                    viewModel.addConfig(cfgName, "gesture", listOf(defaultAction))
                }
            }
        }
    }
}
