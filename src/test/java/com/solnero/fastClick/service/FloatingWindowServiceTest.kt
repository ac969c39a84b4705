/*
 * Tests FloatingWindowService under Robolectric, with overlays allowed and an AutoClickService
 * handed to AutoClickController as the gesture target. The first test follows the view model's
 * mode switch to the started-service intent. It builds the service from that intent, checks its
 * windows, and drives the bar by invoking Compose semantics click actions found through localized
 * content descriptions. The second test loads a config straight into the controller, drags one of
 * the service's dots through the companion helpers, and checks that the new position is written
 * back in reference pixels. AutoClickController is process-wide state, so setUp and tearDown reset
 * it around each test.
 */
package com.solnero.fastClick.service

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AllConfigsHolder
import com.solnero.fastClick.data.AutoClickDao
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.ui.AutoClickViewModel
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Turning a mode on starts FloatingWindowService, which puts its bar (and a dot per action point)
 * over other apps; the bar's play button starts the run and its close button removes the windows
 * and turns the mode off.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Any run or trial report left by an earlier test would change what play and stop do here,
        // so both are cleared first.
        AutoClickController.stopAutomation()
        AutoClickController.clearTrialStatus()
        // Reports the overlay permission as granted, so the service's windows can be added.
        ShadowSettings.setCanDrawOverlays(true)
        // The service is registered with the controller directly, without calling
        // onServiceConnected. Gesture dispatch is enabled so that a run started from the bar has
        // somewhere to send its taps.
        val accessibility = Robolectric.setupService(AutoClickService::class.java)
        shadowOf(accessibility).setCanDispatchGestures(true)
        AutoClickController.setAccessibilityService(accessibility)
    }

    @After
    fun tearDown() {
        // Stops the run before dropping the service reference, then turns every mode off so the
        // next test starts with no overlay mode on.
        AutoClickController.stopAutomation()
        AutoClickController.setAccessibilityService(null)
        FloatingWindowService.turnAllModesOff()
    }

    /** Clicks the item of the overlay window [view] labelled [id] (in Chinese or English). */
    private fun click(view: View, id: Int) {
        // Both locales' labels are accepted because the overlay may be shown in either language.
        val labels = listOf(Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH).map { LocalizedStrings.getStringForLocale(it, id) }
        // The overlay window is a ViewGroup whose first child is the Compose root; either cast
        // throws if the layout differs.
        val root = (view as ViewGroup).getChildAt(0) as ViewRootForTest
        // Uses merged semantics and takes the first node whose content description is one of the
        // labels and that has a click action. first() throws if no such node exists.
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it in labels } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The click action is invoked directly instead of sending touch events. The idle that
        // follows lets recomposition and posted work run before the caller asserts.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Advances the main looper by ms (100 by default), running every task due in that span.
     */
    private fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    @Test
    fun modeOnShowsTheBarPlayStartsTheRunCloseRemovesIt() {
        // Backed by the empty NoConfigs DAO, so no stored config competes with the one selected by
        // hand below.
        val viewModel = AutoClickViewModel(app, AllConfigsHolder(NoConfigs()))
        val config = AutoClickConfig(
            id = 1,
            name = "overlay test",
            type = "single",
            intervalMs = 500,
            totalClicks = 0,
            actionsJson = ClickActionListJson().toJson(listOf(ClickAction(id = "p", name = "P", x = 540f, y = 1080f))),
        )
        viewModel.selectConfig(config)

        // The single-click mode switch.
        viewModel.applyStateFlags(true, false, false)
        // nextStartedService takes the intent off the shadow's queue. Robolectric records the
        // start but does not run the service itself.
        val started = shadowOf(app).nextStartedService
        assertNotNull(started)
        assertEquals(FloatingWindowService::class.java.name, started.component!!.className)

        // The service is created from the captured intent and given one start command (flags 0,
        // start id 1), as the system would.
        val service = Robolectric.buildService(FloatingWindowService::class.java, started).create().startCommand(0, 1).get()
        idle()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The bar and the action's dot, both over other apps.
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The shadow window manager lists every view currently added, so each window the service
        // shows, and later removes, can be checked here.
        val views = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
        val bar = service.barView
        assertNotNull(bar)
        assertTrue(views.contains(bar))
        assertEquals(1, service.dotViews.size)
        // dotViews maps a dot's id to its view and layout params; first is the view that was
        // added.
        assertTrue(views.contains(service.dotViews.values.first().first))
        views.forEach { view ->
            assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (view.layoutParams as WindowManager.LayoutParams).type)
        }

        // Play.
        click(bar!!, R.string.overlay_play)
        assertTrue(AutoClickController.isRunningState.value)
        assertEquals("overlay test", AutoClickController.currentConfigState.value?.name)
        // While running the dots are taken away, so that they don't catch the run's taps.
        assertTrue(service.dotViews.isEmpty())

        // Stop, then close.
        click(bar, R.string.overlay_stop)
        // Close is only tapped after stop, so the close path runs with no run in progress.
        assertFalse(AutoClickController.isRunningState.value)
        click(bar, R.string.overlay_close)
        // Closing must remove the bar and any dots, and clear point picking in both the controller
        // and the view model.
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.isEmpty())
        assertFalse(AutoClickController.isPickingPoint.value)
        assertFalse(viewModel.isPickingPoint)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** The view model's repository, empty: the test selects its config by hand. */
    private class NoConfigs : AutoClickDao {
        /**
         * insertConfig echoes the config's own id; getAllConfigs emits an empty list and
         * getConfigById finds nothing.
         */
        override suspend fun insertConfig(config: AutoClickConfig): Long = config.id
        override suspend fun updateConfig(config: AutoClickConfig) {}
        override suspend fun deleteConfig(config: AutoClickConfig) {}
        override suspend fun deleteConfigById(id: Long) {}
        override fun getAllConfigs(): Flow<List<AutoClickConfig>> = MutableStateFlow(emptyList())
        override suspend fun getConfigById(id: Long): AutoClickConfig? = null
    }

    @Test
    fun draggedDotWritesItsPositionBack() {
        val config = AutoClickConfig(
            id = 2,
            name = "dots",
            type = "multi",
            actionsJson = ClickActionListJson().toJson(listOf(ClickAction(id = "p", name = "P", x = 540f, y = 1080f))),
        )
        // Loaded into the controller directly, with no view model involved.
        AutoClickController.loadConfig(config)
        // Set before the service is created, since the dots are built when the service starts; the
        // dot looked up below has the id "p#start".
        AutoClickController.isPickingSwipe.value = true
        // Only create is called, with no intent or start command, and that is enough for the dots
        // to be shown.
        val service = Robolectric.buildService(FloatingWindowService::class.java).create().get()
        idle()
        val target = OverlayDotTarget("p#start", "p", "1", 540f, 1080f)
        // getValue throws if the service made no dot with this id.
        val (view, params) = service.dotViews.getValue(target.id)

        // Start, move, drop in that order; the move shifts the dot by 100 screen pixels right and
        // 50 up.
        FloatingWindowService.startDraggingDot(service, target)
        FloatingWindowService.moveDotOverlay(params, service, view, target, 100f, -50f)
        FloatingWindowService.dropDot(service, target)
        idle()

        val bounds = service.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds
        val moved = AutoClickController.pendingActions.value.single()
        // The screen offset is scaled to the 1080x2160 reference frame. On a screen 540 pixels
        // wide, for example, 100 px becomes 200 reference px, so x = 740. The 2-pixel tolerance
        // covers rounding.
        assertEquals(540f + 100f * 1080f / bounds.width(), moved.x, 2f)
        assertEquals(1080f - 50f * 2160f / bounds.height(), moved.y, 2f)
        // The dropped position must also reach the pending config's stored JSON, matching the
        // controller's pending action exactly.
        val stored = ClickActionListJson().fromJson(AutoClickController.pendingConfigState.value!!.actionsJson)
        assertEquals(moved, stored.single())
    }
}
