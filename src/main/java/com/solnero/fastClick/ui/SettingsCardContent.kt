package com.solnero.fastClick.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.solnero.fastClick.R
import com.solnero.fastClick.service.NavigationLambda
import kotlin.coroutines.CoroutineContext

// rowType 0 shows the settings hub row, 1 the about row.
@Composable
fun ColumnScope.SettingsCardContent(rowType: Int, onNavigate: (String) -> Unit) {
    // A rowType other than 0 or 1 matches no branch, so the card emits no row at all.
    when (rowType) {
        0 -> Column {
            SettingsRow(
                icon = Icons.Default.Settings,
                title = stringResource(R.string.mine_settings_hub),
                subtitle = stringResource(R.string.mine_settings_hub_subtitle),
                onClick = remember(onNavigate) { { onNavigate("settings") } },
            )
        }
        1 -> Column {
            SettingsRow(
                icon = Icons.Default.Info,
                title = stringResource(R.string.about_us),
                subtitle = stringResource(R.string.settings_row_about_sub),
                onClick = remember(onNavigate) { { onNavigate("about_us") } },
            )
        }
    }
}

// Forwards only the cancellation cause to the given handler.
fun cancellationHandler(onCancellation: (Throwable) -> Unit): (Throwable, Any?, CoroutineContext) -> Unit =
    { cause, _, _ -> onCancellation(cause) }
