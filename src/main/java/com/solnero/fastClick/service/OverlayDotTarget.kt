/*
 * Holds one overlay dot: its ids, label and x, y position.
 */
package com.solnero.fastClick.service

data class OverlayDotTarget(
    val id: String,
    val actionId: String,
    val label: String,
    val x: Float,
    val y: Float
)
