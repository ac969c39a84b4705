package com.solnero.fastClick.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Home tab, driven through MainActivity: presets, the config editor, the start switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class HomeTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun agreeToPrivacy() {
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("has_agreed_privacy", true).commit()
    }

    /** A string in the app's Chinese (default) or English resources. */
    private fun text(locale: Locale, id: Int) = LocalizedStrings.getStringForLocale(locale, id)

    /** Either language's text of [id], whichever the app shows. */
    private fun hasString(id: Int): SemanticsMatcher =
        hasText(text(Locale.SIMPLIFIED_CHINESE, id)) or hasText(text(Locale.ENGLISH, id))

    /** Starts MainActivity on the Home tab and waits until the presets are loaded and one is current. */
    private fun startHome(): AutoClickViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.waitForIdle()
        val viewModel = ViewModelProvider(activity)[AutoClickViewModel::class.java]
        rule.waitUntil(10_000) { viewModel.sharedConfigs.value.size >= 6 && viewModel.currentConfig != null }
        rule.waitForIdle()
        return viewModel
    }

    private fun stored(viewModel: AutoClickViewModel, id: Long): AutoClickConfig? =
        viewModel.sharedConfigs.value.firstOrNull { it.id == id }

    @Test
    fun homeTabShowsThePresets() {
        val viewModel = startHome()
        val presets = viewModel.sharedConfigs.value
        assertEquals(6, presets.size)
        // The current-plan card names one of the six seeded presets.
        val list = rule.onNodeWithTag("home_list")
        list.performScrollToNode(hasString(R.string.home_current_plan))
        val shown = presets.count { preset ->
            rule.onAllNodesWithText(preset.name).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue("expected a preset name on the Home tab", shown >= 1)
        assertTrue(presets.any { it.id == viewModel.currentConfig!!.id })
    }

    @Test
    fun editingTheIntervalAndSavingStoresIt() {
        val viewModel = startHome()
        val id = viewModel.currentConfig!!.id
        val list = rule.onNodeWithTag("home_list")
        list.performScrollToNode(hasTestTag("interval_field"))
        rule.onNodeWithTag("interval_field").performTextReplacement("750")
        rule.waitForIdle()
        assertEquals(750L, viewModel.currentConfig!!.intervalMs)
        // Nothing is written before the save.
        assertTrue(stored(viewModel, id)!!.intervalMs != 750L)

        list.performScrollToNode(hasTestTag("save_config"))
        rule.onNodeWithTag("save_config").performClick()
        // Room's write lands on IO; its Flow reaches the view model through the main looper.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored(viewModel, id)?.intervalMs == 750L }
        assertEquals(750L, stored(viewModel, id)!!.intervalMs)
    }

    @Test
    fun startSwitchWithoutAccessibilityShowsItsDialogWhichOpensTheSettings() {
        startHome()
        val list = rule.onNodeWithTag("home_list")
        list.performScrollToNode(hasString(R.string.home_click_mode_title))
        // The first switch of the list is the click-mode start switch.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        rule.waitForIdle()
        rule.onNode(hasString(R.string.home_permission_dialog_accessibility_title)).assertExists()

        // Its button opens the system's accessibility settings and closes the dialog.
        rule.onNode(hasAnyAncestor(isDialog()) and hasString(R.string.home_permission_btn_go_enable)).performClick()
        rule.waitForIdle()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app as Application).nextStartedActivity.action)
        rule.onNode(hasString(R.string.home_permission_dialog_accessibility_title)).assertDoesNotExist()
    }
}
