package com.solnero.fastClick.ui

import androidx.compose.runtime.State
import com.solnero.fastClick.data.AutoClickConfig

suspend fun AutoSelectEffect(
    viewModel: AutoClickViewModel,
    configs: State<List<AutoClickConfig>>,
) {
    val list = configs.value
    // Runs only while nothing is selected, so a current selection is never replaced, and an empty
    // list changes nothing.
    if (viewModel.currentConfig == null && list.isNotEmpty()) {
        val available = list.filter { c -> c.type != "image" }
        if (available.isNotEmpty()) {
            val lastSelectedId = viewModel.prefs.getLong("last_selected_config_id", 0)
            var selected = available.firstOrNull { c -> c.id == lastSelectedId }
            // Fallback order: the last chosen id, then a single config that is not high-frequency,
            // then any single.
            if (selected == null) {
                selected =
                    available.firstOrNull { c -> c.type == "single" && !AutoClickViewModel.isHighFrequencySingle(c) }
                if (selected == null) {
                    selected = available.firstOrNull { c -> c.type == "single" }
                    if (selected == null) {
                        selected = available.first()
                    }
                }
            }
            viewModel.selectConfig(selected)
        }
    }
}
