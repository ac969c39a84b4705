package com.solnero.fastClick.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved click config, a row of click_configs. The adapters and MultiCaseLambda(6) bind and read
 * the 15 columns in this order. A new config starts at 500 ms, 1 click/s, 1 click in total.
 */
@Entity(tableName = "click_configs")
data class AutoClickConfig(
    @PrimaryKey(autoGenerate = true) val id: Long = 0, // 0: the insert picks a new id
    val name: String,
    val type: String,                   // single, multi, gesture, image
    val intervalMs: Long = 500,
    val clicksPerSec: Int = 1,
    val totalClicks: Int = 1,           // 0 or less: no limit
    val randomDelay: Boolean = false,
    val randomDelayRangeMs: Int = 0,
    val useCase: String = "office",     // office, task
    val actionsJson: String = "[]",     // ClickActionListJson of the actions
    val isScheduled: Boolean = false,
    val scheduleTime: String = "",      // HH:mm
    val scheduleStopTime: String = "",  // HH:mm
    val textTriggerText: String = "",
    val isEnabled: Boolean = true
) {
    /** For callers that call the timing interval, repeatMode (clicks per second) and repeatCount (total clicks). */
    constructor(name: String, type: String, interval: Long, repeatMode: Int, repeatCount: Int, actionsJson: String, useCase: String) :
        this(name = name, type = type, intervalMs = interval, clicksPerSec = repeatMode, totalClicks = repeatCount, actionsJson = actionsJson, useCase = useCase)
}
