/*
 * Decides whether an auto-click config falls into one of two categories by type and name, using a
 * caller-supplied matcher that receives the config name, a string resource id and an English
 * fallback label.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig

class AutoClickConfigFilter(
    val matcher: (String, Int, String) -> Boolean,
    val mode: Int
) : (AutoClickConfig?) -> Boolean {
    override fun invoke(config: AutoClickConfig?): Boolean {
        // Any nonzero mode, such as 1 or -1, takes the gesture branch, and a null config yields
        // false in both branches.
        return if (mode == 0) {
            config != null &&
                config.type == "single" &&
                matcher(
                    config.name,
                    R.string.config_high_frequency_single_name,
                    "High-Frequency Single Tap"
                )
        } else {
            config != null &&
                config.type == "gesture" &&
                (matcher(config.name, R.string.config_recorder_mode_name, "Recorder Mode") ||
                    matcher(config.name, R.string.home_recorder_title, "Tap Sequence"))
        }
    }
}
