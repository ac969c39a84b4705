/*
 * Routes one untyped settings value to the view model according to kind. Kind 0 sets the interval
 * from a Float, kind 1 sets total clicks from text, and kind 2 toggles random delay. Any other
 * kind sets total clicks from a Float with a floor of 1.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.data.AutoClickConfig
import kotlin.math.max

class AutoClickSettingsHandler(
    private val viewModel: AutoClickViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The fractional part is dropped, so 250.9f becomes 250.
                val value = (p1 as Float).toLong()
                viewModel.updateInterval(value)
            }
            1 -> {
                val value = p1 as String
                // Text that is not a whole number, including empty text, becomes 0.
                val newTotal = value.toIntOrNull() ?: 0
                viewModel.updateTotalClicks(newTotal)
            }
            2 -> {
                val currentConfig = viewModel.currentConfig
                // With no current config, null is set. Both this kind and the next push the result
                // to the service immediately.
                viewModel.setCurrentConfig(currentConfig?.copy(randomDelay = !currentConfig.randomDelay))
                viewModel.pushConfigToService()
            }
            else -> {
                val value = (p1 as Float).toInt()
                val currentConfig = viewModel.currentConfig
                // The floor keeps at least one click, e.g. 0.4f truncates to 0 and is raised to 1.
                viewModel.setCurrentConfig(currentConfig?.copy(totalClicks = max(1, value)))
                viewModel.pushConfigToService()
            }
        }
    }
}
