/*
 * Robolectric tests for the Mine tab and its settings and feedback pages. Each test starts
 * MainActivity, opens the tab and clicks rows found by their localized text. It then checks the
 * stored preferences, the ThemeMode and ThemeColors state, the latest toast or the cache
 * directory. Language is static state in ThemeMode, so it is set to Chinese before and after each
 * test. Expected texts come from LocalizedStrings for a fixed locale, so they match whatever
 * locale the device has.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeMode
import com.solnero.fastClick.R
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Mine tab and its detail pages, driven through MainActivity (a tall screen keeps every row on it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MineAndSettingsTest {
    /**
     * The empty rule launches nothing: openMineTab starts the activity through Robolectric, and
     * the rule only finds nodes and waits for idle.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @Before
    fun agreeToPrivacy() {
        // Makes each test start in Chinese even if an earlier test switched the language, so every
        // zh() lookup matches the screen.
        ThemeMode.languageState.value = AppLanguage.ZH
        // commit writes the flag synchronously, so it is stored before openMineTab starts the
        // activity.
        prefs.edit().putBoolean("has_agreed_privacy", true).commit()
    }

    @After
    fun resetLanguage() {
        // The first test leaves the language at English, and this static value would otherwise
        // carry into the next test.
        ThemeMode.languageState.value = AppLanguage.ZH
    }

    /** A string in the app's Chinese (default) or English resources. */
    private fun zh(id: Int, vararg args: Any) = LocalizedStrings.getStringForLocale(Locale.SIMPLIFIED_CHINESE, id, *args)
    private fun en(id: Int, vararg args: Any) = LocalizedStrings.getStringForLocale(Locale.ENGLISH, id, *args)

    /** Starts MainActivity and opens the Mine tab (the third bottom bar item). */
    private fun openMineTab() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()
        // Picks the third node with the Tab role, so this depends on the bottom bar keeping its
        // order.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
        rule.waitForIdle()
    }

    @Test
    fun switchingTheLanguageToEnglishShowsTheMineTabInEnglishAndStoresIt() {
        openMineTab()
        rule.onNodeWithText(zh(R.string.mine_settings_hub_subtitle)).assertExists()

        rule.onNodeWithText(zh(R.string.mine_settings_hub_subtitle)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(zh(R.string.settings_lang_btn_text)).performClick()
        rule.waitForIdle()

        // The choice is stored as the string "EN" under "app_language" in the same preferences
        // file the test reads.
        assertEquals("EN", prefs.getString("app_language", null))
        assertEquals(AppLanguage.EN, ThemeMode.language)

        // Back to the Mine tab, now drawn from the English resources.
        rule.onNodeWithContentDescription(en(R.string.back)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(en(R.string.mine_settings_hub_subtitle)).assertExists()
        rule.onNodeWithText(en(R.string.mine_category_service)).assertExists()
        // A count of zero shows that no Chinese subtitle is left anywhere, not only that the
        // English one appeared.
        assertEquals(0, rule.onAllNodesWithText(zh(R.string.mine_settings_hub_subtitle)).fetchSemanticsNodes().size)
    }

    @Test
    fun darkThemeSwitchStoresTheThemeWithAToast() {
        openMineTab()
        rule.onNodeWithText(zh(R.string.mine_settings_hub_subtitle)).performClick()
        rule.waitForIdle()
        // The starting theme is not set by the test, so the assertions are written relative to it
        // and hold from either state.
        val wasDark = ThemeColors.isDark

        // onNode needs exactly one match, so the settings page must have a single toggleable node.
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()

        assertEquals(!wasDark, ThemeColors.isDark)
        // Uses wasDark as the default, so a missing key gives wasDark and fails the assertion.
        assertEquals(!wasDark, prefs.getBoolean("is_dark_theme", wasDark))
        // For example, starting light (wasDark false) expects the dark-theme toast.
        val toast = if (wasDark) R.string.settings_theme_toast_light else R.string.settings_theme_toast_dark
        assertEquals(zh(toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackRefusesAnEmptyEntry() {
        openMineTab()
        rule.onNodeWithText(zh(R.string.settings_row_feedback_sub)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(zh(R.string.feedback_banner_title)).assertExists()

        rule.onNodeWithText(zh(R.string.feedback_btn_submit)).performClick()
        rule.waitForIdle()

        assertEquals(zh(R.string.feedback_toast_empty), ShadowToast.getTextOfLatestToast())
        // Still on the feedback page, nothing submitted.
        rule.onNodeWithText(zh(R.string.feedback_banner_title)).assertExists()
        rule.onNodeWithText(zh(R.string.feedback_btn_submit)).assertExists()
    }

    @Test
    fun clearCacheEmptiesTheCacheDirectory() {
        val cacheDir = app.cacheDir
        val junk = File(cacheDir, "junk.bin")
        // Writes 4096 zero bytes, so the cache holds a real file before the size is measured and
        // cleared.
        junk.writeBytes(ByteArray(4096))
        assertTrue(junk.exists())

        openMineTab()
        rule.onNodeWithText(zh(R.string.mine_settings_hub_subtitle)).performClick()
        rule.waitForIdle()
        // The row shows the measured size; tapping it asks for confirmation.
        rule.onNodeWithText(getCacheSizeText(app)).assertExists()
        rule.onNodeWithText(zh(R.string.settings_row_cache_sub)).performClick()
        rule.waitForIdle()
        // The dialog's window reads the device's language, the page the app's.
        rule.onNode(hasText(zh(R.string.settings_dialog_cache_btn)) or hasText(en(R.string.settings_dialog_cache_btn))).performClick()

        // Polls until the file is gone and fails after 10 000 ms, so the test does not depend on
        // when the clear finishes.
        rule.waitUntil(timeoutMillis = 10_000) { !junk.exists() }
        rule.waitForIdle()
        assertFalse(junk.exists())
        // File.listFiles returns null for a missing directory, so a deleted cache directory also
        // passes.
        assertTrue(cacheDir.listFiles().isNullOrEmpty())
        // Accepts either language, because the dialog may follow the device's language rather than
        // the app's.
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf(zh(R.string.settings_dialog_cache_success), en(R.string.settings_dialog_cache_success)))
    }
}
