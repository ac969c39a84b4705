/*
 * Pairs a ClickType mode with its label and icon resource id.
 */
package com.solnero.fastClick.service

data class RecorderGestureOption(
    val mode: ClickType,
    val label: String,
    val iconRes: Int,
)
