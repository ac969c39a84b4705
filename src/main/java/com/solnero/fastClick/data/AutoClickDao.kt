package com.solnero.fastClick.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/** The click_configs table; implemented by AutoClickDaoImpl. */
@Dao
interface AutoClickDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: AutoClickConfig): Long

    @Update
    suspend fun updateConfig(config: AutoClickConfig)

    @Delete
    suspend fun deleteConfig(config: AutoClickConfig)

    @Query("DELETE FROM click_configs WHERE id = :id")
    suspend fun deleteConfigById(id: Long)

    /** Emits again after every write to click_configs, newest first. */
    @Query("SELECT * FROM click_configs ORDER BY id DESC")
    fun getAllConfigs(): Flow<List<AutoClickConfig>>

    @Query("SELECT * FROM click_configs WHERE id = :id")
    suspend fun getConfigById(id: Long): AutoClickConfig?
}
