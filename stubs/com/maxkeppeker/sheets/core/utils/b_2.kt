// Stand-in for sheets-compose-dialogs' core test-tag helper (com.maxkeppeler.sheets-compose-dialogs:core, not served): tags a node with its items joined by "_".
package com.maxkeppeker.sheets.core.utils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class b_2(private val items: Array<out Any>) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = items.joinToString("_")
    }
}
