/*
 * Turns a Boolean callback into a no-argument action that always reports true.
 */
package com.maxkeppeler.sheets.clock.views

/**
 * Calls [onAm] with true.
 * */
internal class AmSelectHandler(
    private val onAm: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAm(true)
    }
}
