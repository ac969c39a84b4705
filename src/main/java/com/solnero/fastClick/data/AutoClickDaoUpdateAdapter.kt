package com.solnero.fastClick.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AutoClickDaoUpdateAdapter() : EntityDeleteOrUpdateAdapter<AutoClickConfig>() {
    /**
     * The id is bound twice, once in SET and once in WHERE. OR ABORT stops just this statement on
     * a constraint violation. An id with no row changes nothing.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `click_configs` SET `id` = ?,`name` = ?,`type` = ?,`intervalMs` = ?,`clicksPerSec` = ?,`totalClicks` = ?,`randomDelay` = ?,`randomDelayRangeMs` = ?,`useCase` = ?,`actionsJson` = ?,`isScheduled` = ?,`scheduleTime` = ?,`scheduleStopTime` = ?,`textTriggerText` = ?,`isEnabled` = ? WHERE `id` = ?"

    /**
     * Indexes 1 to 15 must match the SET order and index 16 the WHERE clause. Keep this list in
     * step with the insert adapter.
     */
    protected override fun bind(statement: SQLiteStatement, entity: AutoClickConfig) {
        statement.bindLong(index = 1, value = entity.id)
        statement.bindText(index = 2, value = entity.name)
        statement.bindText(index = 3, value = entity.type)
        statement.bindLong(index = 4, value = entity.intervalMs)
        statement.bindLong(index = 5, value = entity.clicksPerSec.toLong())
        statement.bindLong(index = 6, value = entity.totalClicks.toLong())
        statement.bindLong(index = 7, value = if (entity.randomDelay) 1L else 0L)
        statement.bindLong(index = 8, value = entity.randomDelayRangeMs.toLong())
        statement.bindText(index = 9, value = entity.useCase)
        statement.bindText(index = 10, value = entity.actionsJson)
        statement.bindLong(index = 11, value = if (entity.isScheduled) 1L else 0L)
        statement.bindText(index = 12, value = entity.scheduleTime)
        statement.bindText(index = 13, value = entity.scheduleStopTime)
        statement.bindText(index = 14, value = entity.textTriggerText)
        statement.bindLong(index = 15, value = if (entity.isEnabled) 1L else 0L)
        // Binding the same id here keeps the key unchanged. A different value would move the row
        // to a new id.
        statement.bindLong(index = 16, value = entity.id)
    }
}
