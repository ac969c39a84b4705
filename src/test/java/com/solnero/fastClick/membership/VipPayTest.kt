package com.solnero.fastClick.membership

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.membership.MembershipPlan
import app.ui.actions.LocalizedStrings
import com.bravotra.backend.StandInBackend
import com.bravotra.loginandpaylib.LoginEntry
import com.bravotra.loginandpaylib.TestAndroidKeyStore
import com.bravotra.loginandpaylib.config.VipType
import com.bravotra.loginandpaylib.entity.response.UserInfo
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.R
import com.solnero.fastClick.VipActivity
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.shadows.ShadowToast

/**
 * Paying on the VIP page against the backend stand-in, which answers every order unpaid: a
 * logged-in user's Alipay purchase gets an order and ends without VIP; logged out, paying asks to
 * log in. The served Alipay SDK runs as it is: Robolectric's clock stands still, so its cashier
 * takes the call for a repeat within three seconds and answers 5000 without paying or going out.
 */
@RunWith(RobolectricTestRunner::class)
class VipPayTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: FastClickApp

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        app = FastClickApp.instance
        app.initializePrivacySensitiveSdksIfNeeded(true)
        // The start registers a device account (accounttype 5, not logged in) for the empty store.
        waitUntil { LoginEntry.getInstance().userLiveData.value?.haveUserData() == true }
    }

    @After
    fun tearDown() {
        MembershipManager.paying = false
    }

    @Test
    fun loggedInAlipayPurchaseGetsAnOrderAndEndsUnpaid() {
        logIn("13800138000")
        assertTrue(MembershipManager.uiStateFlow.value.loggedIn)
        assertFalse(MembershipManager.uiStateFlow.value.isVip)
        val ordersBefore = backend.stub.paths().count { it == "api/v4/payapporder" }

        buyWeeklyPlanWithAlipay()
        waitUntil { MembershipManager.uiStateFlow.value.message.isNotEmpty() && !MembershipManager.paying }

        // The order came from the stand-in for the selected plan; the cashier ended without paying.
        assertEquals(ordersBefore + 1, backend.stub.paths().count { it == "api/v4/payapporder" })
        val state = MembershipManager.uiStateFlow.value
        assertFalse(state.isVip)
        assertEquals(VipType.NONE, LoginEntry.getInstance().userLiveData.value?.vipType)
        val unpaid = texts(R.string.vip_msg_pay_failed) + texts(R.string.vip_msg_pay_cancelled)
        assertTrue(state.message, state.message in unpaid)
        assertTrue(unpaid.any { ShadowToast.showedToast(it) })
    }

    @Test
    fun loggedOutPayingAsksToLogInFirst() {
        LoginEntry.getInstance().logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MembershipManager.isLoggedIn())
        val ordersBefore = backend.stub.paths().count { it == "api/v4/payapporder" }

        buyWeeklyPlanWithAlipay()

        val loginFirst = texts(R.string.vip_msg_login_first)
        assertTrue(loginFirst.any { ShadowToast.showedToast(it) })
        assertTrue(MembershipManager.uiStateFlow.value.message in loginFirst)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next?.component?.className)
        assertFalse(MembershipManager.paying)
        assertEquals(ordersBefore, backend.stub.paths().count { it == "api/v4/payapporder" })
    }

    /** Opens the VIP page, picks Alipay (the weekly plan is preselected) and taps the buy button. */
    private fun buyWeeklyPlanWithAlipay(): Activity {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        compose.waitForIdle()
        compose.onNode(anyLocale(R.string.vip_payment_alipay)).performScrollTo().performClick()
        compose.onNode(anyLocale(R.string.vip_footer_btn_renew, MembershipPlan.WEEKLY.name)).performScrollTo().performClick()
        compose.waitForIdle()
        return activity
    }

    /** Logs in with a phone number and its SMS code at the stand-in and stores the user it returns. */
    private fun logIn(phone: String) {
        post("api/v4/safsmsverify", JsonObject().apply { addProperty("account", phone) })
        val reply = post("api/v4/safloginquick", JsonObject().apply {
            addProperty("account", phone)
            addProperty("smscode", backend.stub.smsCode(phone))
        })
        val user = Gson().fromJson(reply.getAsJsonObject("userinfo"), UserInfo::class.java)
        LoginEntry.getInstance().userLiveData.setValue(user)
        waitUntil { MembershipManager.uiStateFlow.value.loggedIn }
    }

    private fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL(backend.stub.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** The string in Chinese and in English; the app shows the one of its language. */
    private fun texts(resId: Int, vararg args: Any): List<String> =
        listOf(Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH).map { LocalizedStrings.getStringForLocale(it, resId, *args) }

    private fun anyLocale(resId: Int, vararg args: Any): SemanticsMatcher =
        texts(resId, *args).map { hasText(it) }.reduce { a, b -> a or b }

    /** Runs the main looper until [done] holds; network replies and Rx results arrive there. */
    private fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val backend = StandInBackend()
    }
}
