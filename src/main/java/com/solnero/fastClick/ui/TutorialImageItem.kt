/*
 * Holds one tutorial image entry: an id, a title, a subtitle and an image resource id.
 */
package com.solnero.fastClick.ui

data class TutorialImageItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageResId: Int
)
