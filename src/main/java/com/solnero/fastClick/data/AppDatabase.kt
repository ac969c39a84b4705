package com.solnero.fastClick.data

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AutoClickConfig::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun autoClickDao(): AutoClickDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null

        /**
         * The one shared database "autoclick_database". [context] is the activity: its lifecycleScope
         * seeds the presets when the database file is first created.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "autoclick_database")
                .fallbackToDestructiveMigration()
                .addCallback(DefaultConfigCallback((context as LifecycleOwner).lifecycleScope))
                .build()
                .also { INSTANCE = it }
        }
    }
}
