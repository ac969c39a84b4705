package com.solnero.fastClick.data

/**
 * 持有 DAO 及全部配置的数据流
 */
class AllConfigsHolder(autoClickDao: AutoClickDao) {
    val dao = autoClickDao
    /**
     * Fetched once at construction, so every reader of this holder shares the same object.
     */
    val allConfigs = dao.getAllConfigs()

    /** MainActivity hands over the database itself. */
    constructor(database: AppDatabase) : this(database.autoClickDao())

    /** Returns the new row's id. */
    suspend fun insert(config: AutoClickConfig): Long = dao.insertConfig(config)
}
