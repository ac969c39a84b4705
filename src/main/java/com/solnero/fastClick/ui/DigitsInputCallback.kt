/*
 * Keeps only the digits the user typed, writes them back to the shared text state and, when they
 * parse as a number, sends an interval in milliseconds to the view model; mode 0 reads the input
 * as milliseconds, any other mode as seconds.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.MutableState

class DigitsInputCallback(
    val textState: MutableState<String>,
    val viewModel: AutoClickViewModel,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(v: String) {
        when (mode) {
            0 -> {
                val digits = v.filter { it.isDigit() }
                textState.value = digits
                digits.toLongOrNull()?.let { ms -> viewModel.updateInterval(ms) }
            }
            else -> {
                // Input in seconds, clamped to 1..1800 and stored as milliseconds
                val digits = v.filter { it.isDigit() }
                // For example, 2000 shows as 1800 and sets 1,800,000 ms, and 0 shows as 1. Empty
                // input, or digits too long for a Long, stay as typed and leave the interval
                // unchanged.
                val sanitized = digits.toLongOrNull()?.let { it.coerceIn(1L, 1800L).toString() } ?: digits
                textState.value = sanitized
                digits.toLongOrNull()?.let { sec ->
                    val ms = sec.coerceIn(1L, 1800L) * 1000L
                    viewModel.updateInterval(ms)
                }
            }
        }
    }
}
