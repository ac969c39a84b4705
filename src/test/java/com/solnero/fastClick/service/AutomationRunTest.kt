package com.solnero.fastClick.service

import android.content.Context
import android.graphics.RectF
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.UsageAccessDecision
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.data.ClickActionListJson
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import trial.TrialController

/**
 * A config started through AutoClickController runs on the connected AutoClickService: its
 * gestures reach the service (Robolectric's shadow records them; their results are given by hand,
 * as the system would), and the free-trial gate refuses a non-VIP user's third start.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AutomationRunTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var service: AutoClickService

    @Before
    fun connectService() {
        // The controller is a process-wide object: start each test from a stopped, connected state.
        AutoClickController.stopAutomation()
        AutoClickController.clearTrialStatus()
        service = Robolectric.setupService(AutoClickService::class.java)
        shadowOf(service).setCanDispatchGestures(true)
        // What the system calls once the user has enabled the service.
        AutoClickService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        assertTrue(AutoClickController.serviceConnectedState.value)
        // Past the cooldown of the stop above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun disconnect() {
        AutoClickController.stopAutomation()
        AutoClickController.setAccessibilityService(null)
    }

    private fun config(type: String, totalClicks: Int, vararg actions: ClickAction) = AutoClickConfig(
        name = "test $type",
        type = type,
        intervalMs = 100,
        clicksPerSec = 10,
        totalClicks = totalClicks,
        actionsJson = ClickActionListJson().toJson(actions.toList()),
    )

    /** Lets the run go on for [ms], completing each gesture it dispatched. */
    private fun runFor(ms: Long) {
        val shadow = shadowOf(service)
        var completed = 0
        repeat((ms / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val dispatched = shadow.gesturesDispatched
            while (completed < dispatched.size) {
                dispatched[completed].callback().onCompleted(dispatched[completed].description())
                completed++
            }
        }
    }

    @Test
    fun startedConfigDispatchesItsGesturesAndStopsAtItsTotal() {
        // Two taps at once per cycle: one in 1080x2160 reference pixels, one as screen fractions.
        val config = config(
            "multi", 3,
            ClickAction(id = "a", name = "A", x = 540f, y = 1080f),
            ClickAction(id = "b", name = "B", x = 0.25f, y = 0.75f),
        )
        AutoClickController.startAutomation(config)
        assertTrue(AutoClickController.isRunningState.value)
        runFor(2_000)

        // 2 actions per cycle: 2 after the first, 4 >= 3 after the second, then the run ends.
        val gestures = shadowOf(service).gesturesDispatched
        assertEquals(2, gestures.size)
        assertFalse(AutoClickController.isRunningState.value)
        assertNull(AutoClickController.currentConfigState.value)
        assertEquals(4, AutoClickController.executedCountState.value)

        val width = service.getSystemService(android.view.WindowManager::class.java)!!.currentWindowMetrics.bounds.width()
        val height = service.getSystemService(android.view.WindowManager::class.java)!!.currentWindowMetrics.bounds.height()
        gestures.forEach { dispatch ->
            val gesture = dispatch.description()
            assertEquals(2, gesture.strokeCount)
            val points = (0 until gesture.strokeCount).map { index ->
                val stroke = gesture.getStroke(index)
                assertEquals(0L, stroke.startTime)
                assertEquals(60L, stroke.duration)
                RectF().also { stroke.path.computeBounds(it, true) }
            }
            assertEquals(width / 2f, points[0].left, 1f)
            assertEquals(height / 2f, points[0].top, 1f)
            assertEquals(width * 0.25f, points[1].left, 1f)
            assertEquals(height * 0.75f, points[1].top, 1f)
        }

        // Newest first: the limit line, after both cycles' tap lines.
        val log = AutoClickController.logLinesState.value.takeWhile { !it.contains("Starting config: test multi") }
        assertTrue(log.first(), log.first().contains("Total click limit reached: 3"))
        assertEquals(2, log.count { it.contains("(540, 1080) A") })
        assertEquals(2, log.count { it.contains("(0, 0) B") })
    }

    @Test
    fun stopCancelsTheRun() {
        val config = config("single", 0, ClickAction(id = "a", name = "A", x = 540f, y = 1080f))
        AutoClickController.startAutomation(config)
        runFor(500)
        val dispatched = shadowOf(service).gesturesDispatched.size
        assertTrue(dispatched >= 2)
        AutoClickController.stopAutomation()
        assertFalse(AutoClickController.isRunningState.value)
        runFor(1_000)
        assertEquals(dispatched, shadowOf(service).gesturesDispatched.size)
    }

    @Test
    fun restartKeepsTheNewRunGoing() {
        // The first run's cleanup comes after the second start and must leave it running.
        val first = config("single", 0, ClickAction(id = "a", x = 540f, y = 1080f))
        AutoClickController.startAutomation(first)
        runFor(200)
        val second = config("single", 0, ClickAction(id = "b", x = 100f, y = 200f))
        AutoClickController.startAutomation(second)
        runFor(1_000)
        assertTrue(AutoClickController.isRunningState.value)
        assertEquals(second, AutoClickController.currentConfigState.value)
    }

    @Test
    fun nonVipThirdStartIsRefusedAndReported() {
        val prefs = app.getSharedPreferences("usage_access_prefs", Context.MODE_PRIVATE)
        val config = config("single", 1, ClickAction(id = "a", x = 540f, y = 1080f))
        assertTrue(TrialController.checkTrial().allowed)

        repeat(2) { index ->
            AutoClickController.startAutomation(config)
            assertTrue(AutoClickController.isRunningState.value)
            assertEquals(index + 1, prefs.getInt("free_trial_used_count", 0))
            runFor(1_000)
            assertFalse(AutoClickController.isRunningState.value)
        }
        assertNull(AutoClickController.trialStatusState.value)

        // The read-only pre-check already says no, and uses nothing.
        val check = TrialController.checkTrial()
        assertFalse(check.allowed)
        assertEquals(2, prefs.getInt("free_trial_used_count", 0))

        AutoClickController.startAutomation(config)
        val refused = UsageAccessDecision(
            allowed = false, needsLogin = true, isVip = false, loggedIn = false, usedCount = 2, remainingCount = 0
        )
        assertFalse(AutoClickController.isRunningState.value)
        assertEquals(refused, AutoClickController.trialStatusState.value)
        assertEquals(refused, check)
        runFor(1_000)
        assertEquals(2, shadowOf(service).gesturesDispatched.size)
        assertTrue(AutoClickController.logLinesState.value.first().startsWith("[") &&
            AutoClickController.logLinesState.value.first().contains("Free trial exhausted"))

        // Once the UI has shown it, the next refusal is reported again.
        AutoClickController.clearTrialStatus()
        assertNull(AutoClickController.trialStatusState.value)
        AutoClickController.startAutomation(config)
        assertEquals(refused, AutoClickController.trialStatusState.value)
        assertEquals(2, prefs.getInt("free_trial_used_count", 0))
    }
}
