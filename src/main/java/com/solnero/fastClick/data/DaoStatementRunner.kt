package com.solnero.fastClick.data

import androidx.sqlite.SQLiteConnection

/**
 * The operation code selects the statement: 0 is update, 1 is insert, and any other value is
 * delete.
 */
class DaoStatementRunner(private val dao: AutoClickDaoImpl, private val config: AutoClickConfig, private val operation: Int) : Function1<SQLiteConnection, Any?> {
    override operator fun invoke(_connection: SQLiteConnection): Any? = when (operation) {
        0 -> {
            dao.__updateAdapterOfAutoClickConfig.handle(_connection, entity = config)
            Unit
        }
        // Only the insert returns a value, the new row id. Update and delete return Unit.
        1 -> dao.__insertAdapterOfAutoClickConfig.insertAndReturnId(_connection, entity = config)
        else -> {
            dao.__deleteAdapterOfAutoClickConfig.handle(_connection, entity = config)
            Unit
        }
    }
}
