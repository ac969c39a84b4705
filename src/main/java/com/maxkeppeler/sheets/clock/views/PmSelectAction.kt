/*
 * Turns a Boolean callback into a no-argument action that always reports false, meaning not AM.
 */
package com.maxkeppeler.sheets.clock.views

/**
 * Calls [onAm] with false.
 * */
internal class PmSelectAction(
    private val onAm: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAm(false)
    }
}
