package com.solnero.fastClick.data

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import app.config.ClickConfigDefaults
import app.ui.actions.LocalizedStrings

import com.solnero.fastClick.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 向数据库插入默认被注册配置的回调
 */
class DefaultConfigCallback(private val scope: LifecycleCoroutineScope) : RoomDatabase.Callback() {
    /**
     * Room calls this only when the database file is first created, so seeding runs once per
     * install.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // 在协程中异步执行库插入
        AppDatabase.INSTANCE?.let { roomDb   ->
        scope.launch(Dispatchers.IO) {
            seedDefaultConfigs(roomDb.autoClickDao())
        }
    }
    }

    /**
     * Names are resolved in the locale current at seed time and stored as plain text. A later
     * language change does not rename them.
     */
    private suspend fun seedDefaultConfigs(dao: AutoClickDao) {
        // 插入六个开箱即用的默认方案
        val gson = ClickActionListJson()

        // Built once and shared by the multi config and the scheduled batch config below.
        val multiActionsJson = gson.toJson(ClickConfigDefaults.multiPointActions(3))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_high_frequency_single_name), type = "single", intervalMs = 500, clicksPerSec = 1, totalClicks = 1, useCase = "office",
            actionsJson = gson.toJson(listOf(ClickAction(id = "single_main", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_main_click_point), x = 540f, y = 1700f, durationMs = 10)))
        ))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_multi_sync_click_name), type = "multi", intervalMs = 500, clicksPerSec = 1, totalClicks = 1,
            useCase = "task", randomDelay = true, randomDelayRangeMs = 30, actionsJson = multiActionsJson
        ))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_script_sequence_replay_name), type = "gesture", intervalMs = 500, clicksPerSec = 1, totalClicks = 1,
            useCase = "task", randomDelay = true, randomDelayRangeMs = 350,
            actionsJson = gson.toJson(listOf(
                ClickAction(id = "script_1", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_long_press_menu), x = 540f, y = 1480f, actionType = "long_press", durationMs = 600),
                ClickAction(id = "script_2", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_swipe_up_name), x = 540f, y = 1600f, actionType = "swipe", durationMs = 350, endX = 540f, endY = 420f, delayMs = 250),
                ClickAction(id = "script_3", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_drag_popup_name), x = 300f, y = 1200f, actionType = "drag", durationMs = 500, endX = 780f, endY = 1200f, delayMs = 200)
            ))
        ))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_long_press_mode_name), type = "gesture", intervalMs = 500, clicksPerSec = 1, totalClicks = 1, useCase = "task",
            actionsJson = gson.toJson(listOf(ClickAction(id = "daily_long_press", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_long_press_action_name), x = 540f, y = 1300f, actionType = "long_press", durationMs = 800)))
        ))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_swipe_mode_name), type = "gesture", intervalMs = 500, clicksPerSec = 1, totalClicks = 1, useCase = "task",
            actionsJson = gson.toJson(listOf(ClickAction(id = "daily_swipe", name = LocalizedStrings.getStringForCurrentLocale(R.string.action_swipe_up_name), x = 540f, y = 1600f, actionType = "swipe", durationMs = 350, endX = 540f, endY = 520f)))
        ))

        dao.insertConfig(AutoClickConfig(
            name = LocalizedStrings.getStringForCurrentLocale(R.string.config_scheduled_batch_operation_name), type = "multi", intervalMs = 500, clicksPerSec = 1, totalClicks = 1, useCase = "office",
            actionsJson = multiActionsJson, isScheduled = true, scheduleTime = "09:00", scheduleStopTime = "09:10"
        ))
    }

    companion object {
        /** The static entry the decompiled continuation SuspendResumeState resumes through. */
        @JvmStatic
        suspend fun seedDefaultConfigs(owner: DefaultConfigCallback, dao: AutoClickDao) = owner.seedDefaultConfigs(dao)
    }
}
