package com.solnero.fastClick.membership

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.membership.MembershipPlanBase
import app.ui.actions.LocalizedStrings
import app.ui.actions.ResumeMembershipObserver
import app.util.IntentStarter
import com.bravotra.loginandpaylib.LoginEntry
import com.bravotra.loginandpaylib.PayVipEntry
import com.bravotra.loginandpaylib.config.LoginType
import com.bravotra.loginandpaylib.config.PayWay
import com.bravotra.loginandpaylib.config.VipType
import com.bravotra.loginandpaylib.entity.UserLiveData
import com.bravotra.loginandpaylib.entity.response.UserInfo
import com.bravotra.loginandpaylib.listener.OnLoginListener
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the membership state derived from the login library's user (UserLiveData), pays plans
 * through PayVipEntry and answers the login library's login and pay results.
 */
object MembershipManager {
    private val state = MutableStateFlow(MembershipUiState())

    @JvmField
    val uiStateFlow: StateFlow<MembershipUiState> = state

    /** The user of the last refresh; null before the login library is set up. */
    @JvmField
    var userInfo: UserInfo? = null

    var app: FastClickApp? = null

    /** True from the start of a payment until its result arrives or the app comes back to front. */
    var paying = false

    var payJob: Job? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The login library's user data the manager follows; set once LoginEntry is set up.
    private var observedUser: UserLiveData? = null

    // The login library's login result: a successful login reloads the user info, a failed or
    // cancelled one only says so.
    private val loginListener = object : OnLoginListener {
        override fun onCancel(loginType: LoginType) {
            val app: FastClickApp = MembershipManager.app
                ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
            Toast.makeText(app, "Login canceled.", Toast.LENGTH_SHORT).show()
        }

        override fun onLoginResult(type: LoginType, isSuccess: Boolean) {
            if (isSuccess) {
                if (MembershipManager.app != null && isReady()) {
                    LoginEntry.getInstance().initUserInfo(OpenIdSyncListener(true))
                }
                return
            }
            val app: FastClickApp = MembershipManager.app
                ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
            Toast.makeText(app, "Login did not complete. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by FastClickApp once LoginEntry and PayVipEntry are set up: registers the login and pay
     * listeners, follows the user and loads the user info. Later calls for the same setup only
     * refresh the state.
     */
    @JvmStatic
    fun start(application: FastClickApp) {
        app = application
        val entry = LoginEntry.getInstance()
        if (isConfigured() && entry.userLiveData !== observedUser) {
            observedUser = entry.userLiveData
            entry.setOnLoginListener(loginListener)
            PayVipEntry.getInstance().setPayResultListener(MembershipPayListener(0).also { it.context = application })
            entry.userLiveData.observeForever { refreshUiState(uiStateFlow.value.message) }
            entry.initUserInfo(OpenIdSyncListener())
        }
        refreshUiState(uiStateFlow.value.message)
    }

    /** The VIP page's entry: makes sure the manager has started and refreshes on resume after paying. */
    @JvmStatic
    fun init(owner: LifecycleOwner) {
        start(app ?: FastClickApp.instance)
        owner.lifecycle.addObserver(ResumeMembershipObserver())
    }

    /** True once the login library has its property (base URL, product info), i.e. LoginEntry.init ran. */
    @JvmStatic
    fun isConfigured(): Boolean = LoginEntry.getInstance().property != null

    @JvmStatic
    fun isReady(): Boolean = observedUser != null

    @JvmStatic
    fun isLoggedIn(): Boolean = isConfigured() && LoginEntry.getInstance().userLiveData.value?.isLogin == true

    /** Rebuilds the state from the login library's current user, with [message] as its message. */
    @JvmStatic
    fun refreshUiState(message: String) {
        val user = if (isConfigured()) LoginEntry.getInstance().userLiveData.value else null
        userInfo = user
        val vipType = if (user != null && user.haveUserData()) user.vipType else VipType.NONE
        state.value = uiStateFlow.value.copy(
            loggedIn = user?.isLogin == true,
            isVip = vipType != VipType.NONE,
            isForeverVip = vipType == VipType.FOREVER,
            message = message,
            displayName = user?.nickname?.takeIf { it.isNotBlank() } ?: user?.username.orEmpty(),
            accountHint = user?.bindmobile?.takeIf { it.isNotBlank() } ?: user?.username.orEmpty()
        )
    }

    /** Puts [message] into the state and shows it as a toast. */
    @JvmStatic
    fun showMessage(message: String) {
        refreshUiState(message)
        app?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /** Opens an agreement page (LegalWebActivity). */
    @JvmStatic
    fun showAgreement(title: String, url: String) {
        val context = app ?: FastClickApp.instance
        IntentStarter.start(context, com.bumptech.glide.f.e(context, title, url))
    }

    /**
     * Pays [plan] with [payWay] through PayVipEntry. Logged out, it asks to log in first and opens
     * the login page instead.
     */
    @JvmStatic
    fun pay(context: Context, plan: MembershipPlanBase, payWay: PayWay) {
        if (!isLoggedIn()) {
            showMessage(LocalizedStrings.getString(R.string.vip_msg_login_first))
            if (isConfigured()) {
                PhoneLoginActivity.start(context)
            }
            return
        }
        paying = true
        PayVipEntry.getInstance().startPay(payWay, plan.id)
    }

    /** Signs the user out (settings screen); nothing happens without a logged-in user. */
    @JvmStatic
    fun logout() {
        if (userInfo != null && isLoggedIn()) {
            LoginEntry.getInstance().logout()
            showMessage("Signed out.")
        }
    }
}
