/*
 * Starts MainActivity with no recorded consent, so the privacy dialog appears, and covers its
 * agreement link, agreeing and declining. LegalWebActivity and TutorialActivity are opened
 * directly and closed. Before each test the app language becomes English and a test keystore is
 * installed; afterwards the language goes back to Chinese. The class rule keeps one backend for
 * the whole class. Consent is read through the has_agreed_privacy flag in the "app_settings"
 * preferences.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.ui.actions.LocalizedStrings
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeMode
import com.bravotra.backend.StandInBackend
import com.bravotra.loginandpaylib.TestAndroidKeyStore
import com.bumptech.glide.f
import com.solnero.fastClick.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The consent dialog over MainActivity on a first run, its link and buttons; the legal web page
 * and the tutorial. In English (the dialog window reads the device locale, the theme the app
 * language); the link is tapped with real text measuring.
 */
@RunWith(RobolectricTestRunner::class)
class LegalAndTutorialTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun english() {
        // The language is process-wide state; the After method restores Chinese, which other tests
        // assume.
        ThemeMode.language = AppLanguage.EN
        // Agreeing starts the login library, which keeps its account in EncryptedSharedPreferences.
        TestAndroidKeyStore.install()
    }

    @After
    fun chinese() { ThemeMode.language = AppLanguage.ZH }

    /**
     * Native graphics gives the text real glyph positions, so the bounding box below points at the
     * link's actual place.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstRunShowsTheConsentWhoseAgreementLinkOpensTheLegalPageAndAgreeingKeepsItAway() {
        val prefs = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText(app.getString(R.string.privacy_title)).assertExists()

        // Tap the middle of the user-agreement link inside the consent text.
        val doc = app.getString(R.string.user_agreement_doc)
        // Substring match, since the agreement's name sits inside the longer consent sentence.
        val consent = rule.onNodeWithText(doc, substring = true)
        val layout = ArrayList<TextLayoutResult>()
        // The GetTextLayoutResult action appends the node's text layout to the list, giving
        // character positions.
        consent.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        // Finds where the agreement's name starts in the laid-out text. If the name is 12
        // characters starting at index 30, character 36 is measured.
        val start = layout[0].layoutInput.text.text.indexOf(doc)
        val box = layout[0].getBoundingBox(start + doc.length / 2)
        // Clicks the center of that character's box, in the node's own coordinates.
        consent.performTouchInput { click(Offset(box.center.x, box.center.y)) }
        rule.waitForIdle()
        // nextStartedActivity takes the most recent started intent off the shadow's queue.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LegalWebActivity::class.java.name, started.component?.className)
        // The page's title follows the app's language, Chinese until one is chosen.
        assertEquals(LocalizedStrings.getStringForLocale(Locale.SIMPLIFIED_CHINESE, R.string.user_agreement_doc), started.getStringExtra("extra_title"))
        // The URL only has to contain "user-agreement", not match a full address.
        assertTrue(started.getStringExtra("extra_url")!!.contains("user-agreement"))

        rule.onNodeWithText(app.getString(R.string.btn_agree_continue)).performClick()
        // The agree tap must store the flag and remove the dialog at once.
        assertTrue(prefs.getBoolean("has_agreed_privacy", false))
        rule.onNodeWithText(app.getString(R.string.privacy_title)).assertDoesNotExist()
        // The next start skips the dialog.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // On the second activity the title must match no node at all.
        rule.onAllNodesWithText(app.getString(R.string.privacy_title)).assertCountEquals(0)
    }

    @Test
    fun decliningTheConsentFinishesTheApp() {
        // Declining must finish the activity and leave the consent flag unset.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithText(app.getString(R.string.btn_disagree)).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("has_agreed_privacy", false))
    }

    @Test
    fun legalPageShowsItsTitleAndCloses() {
        // The result of f.e is the start intent, built from a title and about:blank, a URL that
        // loads an empty page.
        val intent = f.e(app, "Agreement", "about:blank")
        val activity = Robolectric.buildActivity(LegalWebActivity::class.java, intent).setup().get()
        rule.onNodeWithText("Agreement").assertExists()
        // The close button is found by the literal English description.
        rule.onNodeWithContentDescription("Close").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tutorialShowsItsStepsAndCloses() {
        val intent = Intent(app, TutorialActivity::class.java)
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        rule.onNodeWithText(app.getString(R.string.tutorial_title)).assertExists()
        rule.onNodeWithText(app.getString(R.string.beginner_tutorial)).assertExists()
        rule.onNodeWithContentDescription(app.getString(R.string.tutorial_step_one_title)).assertExists()
        // Back is sent through the dispatcher, the same path as a system back press, and must
        // finish the tutorial.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    companion object {
        /** Agreeing starts the SDKs, whose backend is the stand-in here. */
        @JvmField
        @ClassRule
        val backend = StandInBackend()
    }
}
