package com.solnero.fastClick.data

import androidx.sqlite.SQLiteConnection
import app.ui.actions.MultiCaseLambda

/** AutoClickDaoImpl's queries by id on click_configs: kind 3 deletes the row, any other kind reads it (null if none). */
class ConfigByIdQuery(private val id: Long, private val kind: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? = if (kind == 3) {
        connection.prepare("DELETE FROM click_configs WHERE id = ?").use {
            it.bindLong(1, id)
            it.step()
        }
        Unit
    } else {
        // The table holds a handful of configs: read them all with the list query and pick the id.
        @Suppress("UNCHECKED_CAST")
        (MultiCaseLambda(6).invoke(connection) as List<AutoClickConfig>).firstOrNull { it.id == id }
    }
}
