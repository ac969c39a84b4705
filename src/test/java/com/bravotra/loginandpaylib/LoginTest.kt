/*
 * Drives the login library's screens under Robolectric, with a paused main looper, against a local
 * backend stub that the whole class shares. The class rule starts the stub and points the app at
 * it before the first test, and setOaid fixes the OAID system property, so both hold for every app
 * instance Robolectric creates. Before each test, consent marks privacy as agreed and starts the
 * privacy-gated SDKs. The tests then tap views, feed third-party answers in by hand, and poll with
 * waitFor until the stub or the app's LiveData shows the outcome.
 */
package com.bravotra.loginandpaylib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import org.robolectric.RuntimeEnvironment
import com.bravotra.backend.BackendStub
import com.bravotra.backend.StandInBackend
import com.bravotra.loginandpaylib.config.LoginType
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.connect.common.AssistActivity
import com.solnero.fastClick.FastClickApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The login library against the backend stand-in on this machine, started with the app after the
 * privacy consent.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginTest {
    companion object {
        /**
         * Fixed OAID that the last test expects FastClickApp.oaid to report.
         */
        private const val OAID = "stand-in-oaid-0001"

        @JvmField
        @ClassRule
        val backend = StandInBackend()

        @BeforeClass
        @JvmStatic
        fun setOaid() {
            // Set once before any test and never cleared, so the app in every test sees the same
            // value.
            System.setProperty("msa.oaid", OAID)
        }
    }

    private lateinit var app: FastClickApp

    @Before
    fun consent() {
        // Called before the app starts its SDKs so that the AndroidKeyStore provider already
        // exists; install does nothing when the provider is already registered.
        TestAndroidKeyStore.install()
        app = RuntimeEnvironment.getApplication() as FastClickApp
        // apply updates the in-memory preferences at once, so any later read in this test already
        // sees the consent.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("has_agreed_privacy", true).apply()
        app.initializePrivacySensitiveSdksIfNeeded(true)
        // With the looper paused, tasks that initialization posts to the main thread run only when
        // it is idled here.
        idle()
    }

    /** Runs the main looper until the condition holds; replies arrive from the io thread. */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is fixed once, and the condition is tested before each pause, so a
        // condition that already holds returns without idling at all.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Fails the test with the waited-for label once the deadline passes; with the 10 s
            // default and 20 ms sleeps, that allows roughly 500 rounds.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // Idling after each sleep lets callbacks that the io thread posted in the meantime run
            // before the next check.
            idle()
        }
    }

    /**
     * In PAUSED mode the main looper runs nothing on its own; this call runs every task that is
     * due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun phoneLogin(phone: String): PhoneLoginActivity {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and accept clicks.
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        activity.findViewById<CheckBox>(R.id.cb_auth)!!.isChecked = true
        activity.findViewById<View>(R.id.tv_get_code)!!.performClick()
        // The stub records the code it issued for this number, and the code stays null until the
        // SMS request has arrived.
        waitFor("the SMS code") { backend.stub.smsCode(phone) != null }
        // One more idle runs any main-thread work posted by the SMS reply before the code is typed
        // in.
        idle()
        activity.findViewById<EditText>(R.id.et_code)!!.setText(backend.stub.smsCode(phone))
        activity.findViewById<View>(R.id.tv_login)!!.performClick()
        // Done once the user's username equals the phone number; the LiveData value must already
        // be non-null, because !! throws otherwise.
        waitFor("the login") { LoginEntry.getInstance().userLiveData.value!!.username == phone }
        return activity
    }

    @Test
    fun phoneLoginWithCodeLogsIn() {
        val activity = phoneLogin("13812345678")
        val user = LoginEntry.getInstance().userLiveData.value!!
        assertTrue(user.isLogin)
        assertEquals(1, user.accounttype)
        assertEquals(LoginType.PHONE, LoginEntry.getInstance().loginType)
        assertTrue(activity.isFinishing)
        // Confirms that the login went through the stub's quick-login path and did not only change
        // local state.
        assertTrue(backend.stub.paths().contains("api/v4/safloginquick"))
    }

    @Test
    fun qqAnswerThroughAssistActivityLogsIn() {
        // Registering a package under QQ's name makes the SDK treat QQ as installed, so it goes on
        // to start AssistActivity, as asserted below.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.cb_auth)!!.isChecked = true
        activity.findViewById<View>(R.id.iv_qq_login)!!.performClick()
        // Pops the most recent startActivityForResult, so the test can replay that start by hand.
        val toAssist = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AssistActivity::class.java.name, toAssist.intent.component!!.className)

        // AssistActivity starts QQ and hands QQ's answer back to the login screen.
        val assist = Robolectric.buildActivity(AssistActivity::class.java, toAssist.intent).setup().get()
        // Robolectric launches nothing here, so the request to QQ is only recorded and is read
        // back from the shadow.
        val toQq = shadowOf(assist).nextStartedActivityForResult
        assertEquals("com.tencent.mobileqq", toQq.intent.component!!.packageName)
        // Hand-built QQ answer: ret 0 is treated as success, and the openid feeds the username and
        // nickname expected below.
        val answer = Intent().putExtra("key_action", "action_login")
            .putExtra("key_response", "{\"ret\":0,\"openid\":\"OPENID42\",\"access_token\":\"token42\",\"expires_in\":\"7776000\"}")
        shadowOf(assist).receiveResult(toQq.intent, Activity.RESULT_OK, answer)
        assertTrue(assist.isFinishing)
        // Hands AssistActivity's result to the login screen, as the system would once
        // AssistActivity finishes.
        shadowOf(activity).receiveResult(toAssist.intent, shadowOf(assist).resultCode, shadowOf(assist).resultIntent)

        // The username is the openid with a qq_ prefix, so OPENID42 becomes qq_OPENID42.
        waitFor("the QQ login") { LoginEntry.getInstance().userLiveData.value!!.username == "qq_OPENID42" }
        assertEquals(LoginType.QQ, LoginEntry.getInstance().loginType)
        assertEquals("QQ OPENID42", LoginEntry.getInstance().userLiveData.value!!.nickname)
        // The stub must have recorded both the user-info path and the QQ login path.
        assertTrue(backend.stub.paths().containsAll(listOf("user/get_simple_userinfo", "api/v4/loginappqq")))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun oneKeyLoginFailingOnTheNetworkHidesTheLoadingAndKeepsThePage() {
        // startLogin opens the one-key page through the application context, so its intent is read
        // from the app's shadow rather than from an activity's.
        LoginEntry.getInstance().oneKeyLoginHelper.startLogin(app)
        val page = Robolectric.buildActivity(LoginAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (page.findViewById<ViewGroup>(R.id.authsdk_checkbox_view)!!.getChildAt(0) as CheckBox).isChecked = true
        // The loading indicator is the single ProgressBar among the content root's direct
        // children; single() fails the test if there are none or several.
        val root = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val loading = (0 until root.childCount).map(root::getChildAt).single { it is ProgressBar }
        // The network fails: the backend stand-in stops, and starts again on its port after.
        val port = URI(backend.stub.baseUrl()).port
        backend.stub.stop()
        try {
            page.findViewById<View>(R.id.authsdk_login_view)!!.performClick()
            // The loading indicator shows as soon as the tap happens, before any network reply.
            assertEquals(View.VISIBLE, loading.visibility)
            val error = app.getString(R.string.loginlib_login_error, "")
            waitFor("the one-key failure") { ShadowToast.getTextOfLatestToast() == error }
            assertEquals(View.GONE, loading.visibility)
            // A failed one-key login leaves the page open for another try.
            assertFalse(page.isFinishing)
        } finally {
            // Restarting on the same port keeps valid the URL that the class rule stored in the
            // system property, so later tests still reach the stub; the rule's after() then stops
            // this new stub.
            backend.stub = BackendStub.start(port)
        }
    }

    @Test
    fun weChatCancelIsACancelAndADenialAFailedLogin() {
        // An installed WeChat, signed: the SDK checks its signature before sending the request.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.cb_auth)!!.isChecked = true
        activity.findViewById<View>(R.id.iv_wechat_login)!!.performClick()
        // WeChat's answers, as WXEntryActivity hands them on.
        val wechat = LoginEntry.getInstance().wechatHelper
        // The cancel and the denial go through the same callback, and each is checked by the toast
        // it leaves once idle lets the posted toast appear.
        wechat.weChatCallBack(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idle()
        assertEquals("Login canceled.", ShadowToast.getTextOfLatestToast())
        wechat.weChatCallBack(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        idle()
        assertEquals("Login did not complete. Please try again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyPhoneNumberIsRefused() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        // The last phone login fills the number in: empty it.
        activity.findViewById<EditText>(R.id.et_phone)!!.setText("")
        activity.findViewById<CheckBox>(R.id.cb_auth)!!.isChecked = true
        // The class-wide stub still holds paths from earlier tests, so only the paths recorded
        // after this count are checked at the end.
        val before = backend.stub.paths().size
        activity.findViewById<View>(R.id.tv_get_code)!!.performClick()
        idle()
        assertEquals(app.getString(R.string.loginlib_invalid_account), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tv_login)!!.performClick()
        idle()
        assertEquals(app.getString(R.string.loginlib_invalid_account), ShadowToast.getTextOfLatestToast())
        // Neither tap may reach the backend: no newly recorded path may contain sms or login.
        assertFalse(backend.stub.paths().subList(before, backend.stub.paths().size).any { it.contains("sms") || it.contains("login") })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logoutClearsTheUser() {
        // Logs in first through the real screens, so logout has a user to clear.
        phoneLogin("13900001111")
        assertTrue(LoginEntry.getInstance().userLiveData.value!!.isLogin)
        // The value is read right after logout without idling, so the reset is expected to take
        // effect synchronously.
        LoginEntry.getInstance().logout()
        val user = LoginEntry.getInstance().userLiveData.value!!
        assertFalse(user.isLogin)
        assertEquals(null, user.username)
        assertEquals(LoginType.NONE, LoginEntry.getInstance().loginType)
    }

    @Test
    fun afterConsentALoginIsTrackedBySensors() {
        // A thread-safe list, because the callback can add entries while the polling loop reads
        // them.
        val tracked = CopyOnWriteArrayList<Pair<String, String>>()
        // Records each tracked event's name together with its hd_api property; optString yields an
        // empty string when the property is absent.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties ->
            tracked.add(name to properties.optString("hd_api"))
            true
        }
        phoneLogin("13700002222")
        waitFor("the login event") {
            // Passes once an event named HdApiParam carries the quick-login path as its hd_api.
            tracked.any { it.first == "HdApiParam" && it.second == "api/v4/safloginquick" }
        }
    }

    @Test
    fun oaidFromTheStandInReachesTheApp() {
        // The OAID and the channel are both filled in asynchronously after start, so each one is
        // polled before it is compared.
        waitFor("the OAID") { FastClickApp.oaid != null }
        assertEquals(OAID, FastClickApp.oaid)
        waitFor("the channel") { FastClickApp.channel != null }
        assertNotNull(FastClickApp.channel)
        // The channel is fetched from the stub's get_utm_source path; endsWith accepts any prefix
        // before it.
        assertTrue(backend.stub.paths().any { it.endsWith("common/get_utm_source") })
    }
}
