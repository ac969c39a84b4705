/*
 * Supplies AppDatabase's schema and setup to Room by hand. The open delegate creates the
 * click_configs table and stores the identity hash. The invalidation tracker watches that one
 * table, and autoClickDao returns a single AutoClickDaoImpl built lazily on first use.
 */
package com.solnero.fastClick.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/** What Room's compiler would generate for AppDatabase (no annotation processor in this build). */
class AppDatabase_Impl : AppDatabase() {
    /**
     * lazy builds the DAO on first access and then reuses it. Its default synchronized mode means
     * concurrent callers still share one instance.
     */
    private val _autoClickDao: Lazy<AutoClickDao> = lazy { AutoClickDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            // The columns must match AutoClickConfig. onValidateSchema accepts any schema, so a
            // mismatch does not show up when the database opens and surfaces only when a query
            // fails.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `click_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `intervalMs` INTEGER NOT NULL, `clicksPerSec` INTEGER NOT NULL, `totalClicks` INTEGER NOT NULL, `randomDelay` INTEGER NOT NULL, `randomDelayRangeMs` INTEGER NOT NULL, `useCase` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `isScheduled` INTEGER NOT NULL, `scheduleTime` TEXT NOT NULL, `scheduleStopTime` TEXT NOT NULL, `textTriggerText` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Stores IDENTITY, which Room checks on later opens, so the constant must change
            // whenever this schema does.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `click_configs`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
    }

    /**
     * click_configs is the only table tracked, so observers of it are notified after writes
     * through this database.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "click_configs")

    override fun clearAllTables() {
        // Empties click_configs; false tells Room the table has no foreign keys to handle while
        // clearing.
        super.performClear(false, "click_configs")
    }

    /**
     * Declares that AutoClickDao needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(AutoClickDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun autoClickDao(): AutoClickDao = _autoClickDao.value

    private companion object {
        const val IDENTITY = "6c1f0e9a4b2d83c7e5a09f1d2b4c6e80"
    }
}
