package com.solnero.fastClick.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room adapter that writes an AutoClickConfig as one row of click_configs, replacing any row it
 * clashes with.
 */
class AutoClickDaoInsertAdapter() : EntityInsertAdapter<AutoClickConfig>() {
    /**
     * nullif turns an id of 0 into NULL, so 0 is never written as a key. Any other id that already
     * exists is overwritten by OR REPLACE, not rejected.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `click_configs` (`id`,`name`,`type`,`intervalMs`,`clicksPerSec`,`totalClicks`,`randomDelay`,`randomDelayRangeMs`,`useCase`,`actionsJson`,`isScheduled`,`scheduleTime`,`scheduleStopTime`,`textTriggerText`,`isEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Bind indexes are 1-based and must follow the column order in the query above. Adding a
     * column means shifting every later index.
     */
    protected override fun bind(statement: SQLiteStatement, entity: AutoClickConfig) {
        statement.bindLong(index = 1, value = entity.id)
        statement.bindText(index = 2, value = entity.name)
        statement.bindText(index = 3, value = entity.type)
        statement.bindLong(index = 4, value = entity.intervalMs)
        statement.bindLong(index = 5, value = entity.clicksPerSec.toLong())
        statement.bindLong(index = 6, value = entity.totalClicks.toLong())
        // Booleans are stored as 1 or 0.
        statement.bindLong(index = 7, value = if (entity.randomDelay) 1L else 0L)
        statement.bindLong(index = 8, value = entity.randomDelayRangeMs.toLong())
        statement.bindText(index = 9, value = entity.useCase)
        statement.bindText(index = 10, value = entity.actionsJson)
        statement.bindLong(index = 11, value = if (entity.isScheduled) 1L else 0L)
        statement.bindText(index = 12, value = entity.scheduleTime)
        statement.bindText(index = 13, value = entity.scheduleStopTime)
        statement.bindText(index = 14, value = entity.textTriggerText)
        statement.bindLong(index = 15, value = if (entity.isEnabled) 1L else 0L)
    }
}
