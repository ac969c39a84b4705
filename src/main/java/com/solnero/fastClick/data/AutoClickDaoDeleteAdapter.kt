package com.solnero.fastClick.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class AutoClickDaoDeleteAdapter() : EntityDeleteOrUpdateAdapter<AutoClickConfig>() {
    /**
     * Only the id is matched, and the other fields are ignored. An id with no row deletes nothing
     * and raises no error.
     */
    protected override fun createQuery(): String = "DELETE FROM `click_configs` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AutoClickConfig) {
        statement.bindLong(index = 1, value = entity.id)
    }
}
