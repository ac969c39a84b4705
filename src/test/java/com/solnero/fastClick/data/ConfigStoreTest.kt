/*
 * Tests the Room database of click configs: a fresh database must seed six presets, and inserts,
 * updates and deletes must reach the config flow in the order they were made. Each test clears the
 * AppDatabase singleton, builds a new database through getInstance with a context that owns a
 * lifecycle, and closes and clears it afterwards, so every test starts from a freshly seeded
 * database. Results are awaited by collecting flows with a 10 s timeout rather than by sleeping.
 */
package com.solnero.fastClick.data

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4: the Room database of click configs, its six presets and the repository. */
@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    /** Stands in for MainActivity: AppDatabase.getInstance seeds the presets in its context's lifecycleScope. */
    private class Host(base: Context) : ContextWrapper(base), LifecycleOwner {
        /**
         * The registry is created in its initial state and never moved on, so it is never
         * destroyed and never cancels the seeding started in its scope.
         */
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Cleared first so that getInstance builds and seeds a new database for this Host instead
        // of returning one left over from another test.
        AppDatabase.INSTANCE = null
        db = AppDatabase.getInstance(Host(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun closeDatabase() {
        db.close()
        // Cleared after close so that no later caller receives the closed instance.
        AppDatabase.INSTANCE = null
    }

    @Test
    fun freshDatabaseHoldsTheSixPresets() {
        runBlocking {
            // Waits for the first emission that holds all six rows, since the presets are written
            // one at a time and earlier emissions hold fewer.
            val configs = withTimeout(10_000) { db.autoClickDao().getAllConfigs().first { it.size == 6 } }
            // Newest first: the presets come back in the reverse of their seeding order.
            val names = listOf(
                R.string.config_scheduled_batch_operation_name,
                R.string.config_daily_swipe_mode_name,
                R.string.config_daily_long_press_mode_name,
                R.string.config_script_sequence_replay_name,
                R.string.config_multi_sync_click_name,
                R.string.config_high_frequency_single_name
            ).map { LocalizedStrings.getString(it) }
            assertEquals(names, configs.map { it.name })
            assertEquals(listOf("multi", "gesture", "gesture", "gesture", "multi", "single"), configs.map { it.type })
            // The ids run in descending order, which matches the newest-first listing.
            assertEquals(configs.map { it.id }.sortedDescending(), configs.map { it.id })

            // Index 0 is the last preset seeded, the scheduled batch operation.
            val scheduled = configs[0]
            assertTrue(scheduled.isScheduled)
            assertEquals("09:00" to "09:10", scheduled.scheduleTime to scheduled.scheduleStopTime)
            val json = ClickActionListJson()
            // Index 4 is the multi sync click preset, which has three actions.
            assertEquals(3, json.fromJson(configs[4].actionsJson).size)
            assertEquals(listOf("long_press", "swipe", "drag"), json.fromJson(configs[3].actionsJson).map { it.actionType })
            // single() also fails unless the high-frequency preset has exactly one action.
            assertEquals(LocalizedStrings.getString(R.string.action_main_click_point), json.fromJson(configs[5].actionsJson).single().name)
        }
    }

    @Test
    fun repositoryInsertUpdateDeleteShowInTheFlowInThatOrder() {
        runBlocking {
            val repository = AllConfigsHolder(db)
            // With unlimited capacity the collector never suspends on send, and no emission is
            // lost while the test is not receiving.
            val emissions = Channel<List<AutoClickConfig>>(Channel.UNLIMITED)
            // Collects on the IO dispatcher, apart from the runBlocking thread that awaits the
            // emissions.
            val collector = launch(Dispatchers.IO) { repository.allConfigs.collect { emissions.send(it) } }
            // Skips the emissions in between (the seeding writes one preset at a time).
            suspend fun awaitList(check: (List<AutoClickConfig>) -> Boolean): List<AutoClickConfig> = withTimeout(10_000) {
                var list = emissions.receive()
                while (!check(list)) list = emissions.receive()
                list
            }
            // First waits out the seeding of this fresh database.
            awaitList { it.size == 6 }

            val actions = listOf(ClickAction(name = "p", x = 10f, y = 20f))
            val id = repository.insert(AutoClickConfig(name = "Test", type = "single", actionsJson = ClickActionListJson().toJson(actions)))
            // The new config is the newest, so it heads the list of seven.
            val inserted = awaitList { it.size == 7 }.first()
            assertEquals(id, inserted.id)
            assertEquals("Test", inserted.name)
            // Fields left unset take their defaults: a 500 ms interval, 1 click per second and 1
            // click in total.
            assertEquals(Triple(500L, 1, 1), Triple(inserted.intervalMs, inserted.clicksPerSec, inserted.totalClicks))
            assertEquals(actions, ClickActionListJson().fromJson(inserted.actionsJson))

            repository.dao.updateConfig(inserted.copy(name = "Renamed", intervalMs = 250, randomDelay = true))
            // An update keeps both the count and the id, so the wait keys on the new name at the
            // head of the list.
            val updated = awaitList { it.first().name == "Renamed" }
            assertEquals(7, updated.size)
            // The stored row equals the copy exactly, so no other field changed during the update.
            assertEquals(inserted.copy(name = "Renamed", intervalMs = 250, randomDelay = true), updated.first())

            repository.dao.deleteConfig(updated.first())
            val afterDelete = awaitList { it.size == 6 }
            assertTrue(afterDelete.none { it.id == id })
            // The deleted id now reads back as null, while a remaining row still reads back equal
            // to its listed form.
            assertNull(repository.dao.getConfigById(id))
            assertEquals(afterDelete[0], repository.dao.getConfigById(afterDelete[0].id))
            // Cancelled before runBlocking ends, because runBlocking waits for its child
            // coroutines and collecting a Room flow never completes on its own.
            collector.cancel()
        }
    }
}
