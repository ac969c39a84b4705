package com.solnero.fastClick.service

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Text of a confirmation dialog: the title of the item about to be applied. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ConfirmDialogTitle(title: String, kind: Int) {
    Text(title)
}
