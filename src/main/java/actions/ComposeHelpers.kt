package actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app.ui.actions helpers (ComposeHelpers.kt) that callers reach through this name. */
object ComposeHelpers {
    @Composable
    fun addVerticalSpacer(heightValue: Number, modifier: Modifier.Companion) =
        app.ui.actions.addVerticalSpacer(heightValue.toFloat(), modifier)
}
