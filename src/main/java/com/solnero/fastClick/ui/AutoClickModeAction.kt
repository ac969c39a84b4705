/*
 * Switches the auto-click UI into one of two picking modes and makes sure a matching config is
 * selected or created. Kind 0 turns on drag picking and selects the first config accepted by
 * predicate, or else adds a gesture config. Any other kind turns on point picking and selects the
 * first "single" config that predicate rejects, or else adds a single config. When condition
 * returns false, nothing changes.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.State
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig

/**
 * 切换到手势录制模式或单点模式：有匹配的配置则选中，否则新建一个
 */
class AutoClickModeAction(
    private val condition: () -> Boolean,
    private val viewModel: AutoClickViewModel,
    private val configs: State<List<AutoClickConfig>>,
    private val predicate: (AutoClickConfig) -> Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (condition()) {
                    // The picking flags are set before a config is selected or added, so the view
                    // model is already in drag mode at that point.
                    viewModel.applyStateFlags(isPickingPoint = false, isPickingSwipe = false, isPickingDrag = true)
                    configs.value.firstOrNull(predicate)
                        ?.let {
                            viewModel.selectConfig(it)
                        } ?: run {
                            // Fallback when no config matches: a new gesture config named from the
                            // current locale's string, with an empty action list and 4 total
                            // clicks.
                            viewModel.addConfig(LocalizedStrings.getStringForCurrentLocale(R.string.config_recorder_mode_name), type = "gesture", defaultActions = emptyList(), totalClicks = 4)
                        }
                }
            }
            else -> {
                if (condition()) {
                    viewModel.applyStateFlags(isPickingPoint = true, isPickingSwipe = false, isPickingDrag = false)
                    // The predicate is negated here, so a "single" config that predicate accepts,
                    // which kind 0 would choose, is skipped in this branch.
                    configs.value.firstOrNull { it.type == "single" && !predicate(it) }
                        ?.let {
                            viewModel.selectConfig(it)
                        } ?: run {
                            viewModel.addConfig(LocalizedStrings.getStringForCurrentLocale(R.string.config_single_mode_name), type = "single", defaultActions = null, totalClicks = 12)
                        }
                }
            }
        }
    }
}
