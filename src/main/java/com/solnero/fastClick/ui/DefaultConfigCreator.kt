/*
 * Creates and stores a starter click configuration, then selects it. createDefaultConfig picks the
 * action list, serializes it to JSON, wraps it in an AutoClickConfig, inserts it through the view
 * model's repository DAO, and hands the stored copy with its new id to the view model on the main
 * dispatcher.
 */
package com.solnero.fastClick.ui

import app.config.ClickConfigDefaults
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.LocalizedStrings

suspend fun CoroutineScope.createDefaultConfig(
    viewModel: AutoClickViewModel,
    defaultActionsOverride: List<ClickAction>?,
    type: String,
    name: String,
    useCase: String
) {
    // A non-null override, even an empty list, is used as is; otherwise "gesture" gives one upward
    // swipe from (540, 1500) to (540, 500) over 400, "single" gives one tap at (540, 1200), and
    // any other type gives no actions.
    val actions = defaultActionsOverride
        ?: when (type) {
            "gesture" -> listOf(
                ClickAction(
                    type = "swipe",
                    x = 540f,
                    y = 1500f,
                    endX = 540f,
                    endY = 500f,
                    duration = 400,
                    label = LocalizedStrings.getStringForCurrentLocale(R.string.action_script_action_name, 1)
                )
            )
            "multi" -> ClickConfigDefaults.multiPointActions(1)
            "single" -> listOf(
                ClickAction(
                    x = 540f,
                    y = 1200f,
                    label = LocalizedStrings.getStringForCurrentLocale(R.string.action_main_click_point)
                )
            )
            else -> emptyList()
        }
    val actionsJson = viewModel.actionJsonConverter.toJson(actions)
    ClickConfigDefaults.intervalMs(type)
    ClickConfigDefaults.clicksPerSec(type)
    ClickConfigDefaults.totalClicks(type)
    val newConfig = AutoClickConfig(
        name = name,
        type = type,
        interval = 500L,
        repeatMode = 1,
        repeatCount = 1,
        actionsJson = actionsJson,
        useCase = useCase
    )
    // The id returned by the insert replaces the unsaved id, so the selected config matches the
    // stored row.
    val newId = viewModel.repository.dao.insertConfig(newConfig)
    // Selection runs on the main dispatcher and is launched only after the insert has returned.
    launch(Dispatchers.Main) {
        viewModel.selectConfig(newConfig.copy(id = newId))
    }
}
