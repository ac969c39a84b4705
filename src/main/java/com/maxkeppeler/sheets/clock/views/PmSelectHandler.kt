package com.maxkeppeler.sheets.clock.views

/**
 * Calls [onAm] with false.
 * */
internal class PmSelectHandler(private val onAm: (Boolean) -> Unit) : () -> Unit {
    /**
     * Fits any () -> Unit click slot; every call passes the same value.
     */
    override fun invoke() {
        onAm(false)
    }
}
