/*
 * Wraps several no-argument actions in one function object. [impl] picks the branch, and [target]
 * is the object that branch casts and acts on. Branches close a screen, build a DAO or config
 * holder over the database, stop automation, open the shared database, or return an iterator. An
 * index with no branch returns [target] unchanged. A target of the wrong type for its index throws
 * ClassCastException when invoked.
 */
package app.ui.actions

import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.solnero.fastClick.VipActivity
import com.solnero.fastClick.data.AppDatabase
import com.solnero.fastClick.data.DefaultConfigCallback
import com.solnero.fastClick.data.AppDatabase_Impl
import com.solnero.fastClick.data.AutoClickDaoImpl
import com.solnero.fastClick.data.AllConfigsHolder
import com.solnero.fastClick.service.AutoClickController
import com.solnero.fastClick.ui.AutoClickViewModel
import com.solnero.fastClick.ui.LegalWebActivity
import com.solnero.fastClick.ui.MainActivity
import com.solnero.fastClick.ui.TutorialActivity

/** No-argument lambda whose body is selected by [impl]. */
class ActionLambda(
    val target: Any?,
    val impl: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (impl) {
            0 -> {
                val activity = target as VipActivity
                activity.finish()
                return Unit
            }
            // Each call creates a new DAO bound to the given database; no instance is cached here.
            4 -> {
                val database = target as AppDatabase_Impl
                return AutoClickDaoImpl(database)
            }
            5 -> {
                val viewModel = target as AutoClickViewModel
                // The view model's three flags are cleared before the controller stops, so the UI
                // state is already off when automation ends.
                viewModel.applyStateFlags(false, false, false)
                AutoClickController.stopAutomation()
                return Unit
            }
            6 -> {
                val activity = target as LegalWebActivity
                activity.finish()
                return Unit
            }
            7 -> {
                val activity = target as MainActivity
                val companion = AppDatabase.Companion
                val lifecycleScope = activity.lifecycleScope
                var database = AppDatabase.INSTANCE
                // Builds only when no shared instance exists yet, checked again under the lock.
                // Otherwise the existing one is returned.
                if (database == null) {
                    synchronized(companion) {
                        val applicationContext = activity.applicationContext
                        // If a migration path is missing, fallbackToDestructiveMigration lets Room
                        // recreate the database, and existing rows are lost. The callback receives
                        // the activity's lifecycleScope.
                        database = AppDatabase.INSTANCE ?: Room.databaseBuilder(applicationContext, AppDatabase::class.java, "autoclick_database")
                            .fallbackToDestructiveMigration()
                            .addCallback(DefaultConfigCallback(lifecycleScope))
                            .build()
                        // Publishing the instance lets later calls skip the lock. Inside the lock,
                        // database is non-null once this line runs.
                        AppDatabase.INSTANCE = database
                    }
                }
                return database
            }
            8 -> {
                // Reading value forces the lazy database open on the first invoke, not when this
                // lambda is built.
                val database = target as Lazy<*>
                return AllConfigsHolder((database.value as AppDatabase).autoClickDao())
            }
            9 -> {
                val activity = target as TutorialActivity
                activity.finish()
                return Unit
            }
            10 -> {
                // Cases 10 and 11 only adapt an array or iterable to an iterator; they take no
                // snapshot of it.
                return (target as Array<*>).iterator()
            }
            11 -> {
                return (target as Iterable<*>).iterator()
            }
        }
        // Reached for indices 1, 2, 3 and any other index that has no branch.
        return target
    }
}
