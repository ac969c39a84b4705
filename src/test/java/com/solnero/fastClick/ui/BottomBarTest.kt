/*
 * Drives MainActivity under Robolectric with the app language set to Chinese and the privacy
 * consent already recorded, so the main screen appears without the dialog. Tabs are found by their
 * Tab role plus their Chinese label. Which page is open is judged by counting nodes that show that
 * page's subtitle. The second test waits for the view model's presets, applies a scene from the
 * Scene tab through its dialog, and expects a different current config with Home selected again.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeMode
import com.solnero.fastClick.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom bar (NavBarContent behind MainBottomBar): Home / Scene / Mine, a tap switches the tab; a scene applied from its tab. */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    /**
     * An empty compose rule hosts no activity of its own; it finds the Compose content of the
     * activities Robolectric builds in each test.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun agreeToPrivacy() {
        // The tab labels and subtitles are matched in Chinese, so the app language is fixed to
        // Chinese first.
        ThemeMode.languageState.value = AppLanguage.ZH
        // commit writes synchronously, so the flag is stored before MainActivity reads it.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("has_agreed_privacy", true).commit()
    }

    private fun zh(id: Int) = LocalizedStrings.getStringForLocale(Locale.SIMPLIFIED_CHINESE, id)

    private fun en(id: Int) = LocalizedStrings.getStringForLocale(Locale.ENGLISH, id)

    /**
     * onNode requires exactly one match, so each label must belong to exactly one tab.
     */
    private fun tab(label: Int) =
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasText(zh(label)))

    /**
     * Counts nodes showing the Chinese text of id; 0 means the page is not composed at all.
     */
    private fun shown(id: Int) = rule.onAllNodesWithText(zh(id)).fetchSemanticsNodes().size

    @Test
    fun tappingATabSelectsItAndChangesTheBody() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()

        // Starts on Home: three tabs, Home selected, neither the Scene nor the Mine page shown.
        assertEquals(3, rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).fetchSemanticsNodes().size)
        tab(R.string.nav_home).assertIsSelected()
        tab(R.string.nav_scene).assertIsNotSelected()
        // Neither subtitle may be composed while Home is open, so a page hidden but still present
        // would also fail here.
        assertEquals(0, shown(R.string.scene_subtitle))
        assertEquals(0, shown(R.string.mine_header_subtitle))

        tab(R.string.nav_scene).performClick()
        rule.waitForIdle()
        tab(R.string.nav_scene).assertIsSelected()
        tab(R.string.nav_home).assertIsNotSelected()
        assertEquals(1, shown(R.string.scene_subtitle))

        tab(R.string.nav_mine).performClick()
        rule.waitForIdle()
        tab(R.string.nav_mine).assertIsSelected()
        tab(R.string.nav_scene).assertIsNotSelected()
        assertEquals(0, shown(R.string.scene_subtitle))
        assertEquals(1, shown(R.string.mine_header_subtitle))

        tab(R.string.nav_home).performClick()
        rule.waitForIdle()
        tab(R.string.nav_home).assertIsSelected()
        assertEquals(0, shown(R.string.mine_header_subtitle))
    }

    @Test
    fun applyingASceneSelectsItsConfigAndReturnsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AutoClickViewModel::class.java]
        // Waits up to ten seconds for at least six shared configs and a current config; waitUntil
        // throws on timeout.
        rule.waitUntil(10_000) { viewModel.sharedConfigs.value.size >= 6 && viewModel.currentConfig != null }
        val before = viewModel.currentConfig!!.id
        tab(R.string.nav_scene).performClick()
        rule.waitForIdle()

        // A card not in use offers "apply"; its dialog (in the device's language) confirms.
        rule.onAllNodesWithText(zh(R.string.scene_preset_card_apply)).onFirst().performClick()
        // The dialog's button is matched in English while the rest of the screen is matched in
        // Chinese.
        rule.onNode(hasAnyAncestor(isDialog()) and hasText(en(R.string.scene_dialog_btn_apply))).performClick()
        rule.waitForIdle()

        // The applied scene must replace the config captured before the tap.
        assertNotEquals(before, viewModel.currentConfig!!.id)
        tab(R.string.nav_home).assertIsSelected()
    }
}
