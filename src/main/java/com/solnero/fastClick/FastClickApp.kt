package com.solnero.fastClick

import android.app.Application
import android.provider.Settings
import app.ui.actions.LambdaAdapter
import com.bravotra.loginandpaylib.LoginEntry
import com.bravotra.loginandpaylib.PayVipEntry
import com.bravotra.loginandpaylib.config.LoginLibProperty
import com.bravotra.loginandpaylib.config.UrlManager
import com.bravotra.loginandpaylib.entity.response.ChannelResponse
import com.bravotra.loginandpaylib.listener.OnGetChannelListener
import com.bravotra.loginandpaylib.sensors.SensorsUtil
import com.bravotra.loginandpaylib.ui.activity.WebActivity
import com.solnero.fastClick.membership.MembershipManager

class FastClickApp : Application() {
    private var sdksStarted = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        initializePrivacySensitiveSdksIfNeeded(
            getSharedPreferences("app_settings", MODE_PRIVATE).getBoolean("has_agreed_privacy", false)
        )
    }

    /**
     * After the privacy consent (at once on later starts): sets up the login and pay library
     * against the backend, its listeners, the analytics and the OAID read. Runs once.
     */
    fun initializePrivacySensitiveSdksIfNeeded(agreed: Boolean) {
        if (!agreed || sdksStarted) return
        sdksStarted = true
        val baseUrl = backendBaseUrl()
        val property = LoginLibProperty.builder()
            .withBaseUrl(baseUrl)
            .withAndroidId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .withProductInfo(getString(R.string.loginlib_product_info))
            .addHeader("X-App-Package", packageName)
            .withWechatAppId(getString(R.string.loginlib_wechat_app_id))
            .withQqAppId(getString(R.string.loginlib_qq_app_id))
            .withUserAgreementUrl(baseUrl + "agreement")
            .withPrivacyUrl(baseUrl + "privacy")
            .withPhonePageTitleTextColor(R.color.loginlib_color_black)
            .withPhonePageInputTextColor(R.color.loginlib_color_black)
            .withPhonePageInputHintTextColor(R.color.loginlib_color_999999)
            .build()
        LoginEntry.getInstance().init(this, property)
        PayVipEntry.getInstance().init(this)
        LoginEntry.getInstance().setContactServiceListener { context ->
            WebActivity.start(context, baseUrl + "support", context.getString(R.string.loginlib_bind_failed_service))
        }
        // Registers the app's login and pay result listeners and loads the user.
        MembershipManager.start(this)
        SensorsUtil.setGetOaidListener(LambdaAdapter(0))
        SensorsUtil.setGetChannelListener(OnGetChannelListener { response -> channel = response })
        SensorsUtil.initSensors(
            this, baseUrl + "oaid/cert.pem",
            UrlManager.builder()
                .withServiceUrl(baseUrl + "sa?project=fastclick")
                .withServiceTestUrl(baseUrl + "sa?project=fastclick_test")
                .withOcpcUrl(baseUrl + "ocpc")
                .withOcpcTestUrl(baseUrl + "ocpc")
                .withOcpcChannelUrl(baseUrl + "ocpc/common/get_utm_source")
                .withOcpcChannelUrlTest(baseUrl + "ocpc/common/get_utm_source")
                .build()
        )
    }

    /** The backend's address: the system property "fastclick.backend.url", else the string setting. */
    private fun backendBaseUrl(): String = setting("fastclick.backend.url", R.string.loginlib_backend_base_url)

    /** A setting: the system property [property] when set, else the string resource [resId]. */
    private fun setting(property: String, resId: Int): String = System.getProperty(property) ?: getString(resId)

    companion object {
        lateinit var instance: FastClickApp
            private set

        val app: FastClickApp
            get() = instance

        /** The device's OAID once the OAID SDK has read it. */
        @Volatile
        @JvmStatic
        var oaid: String? = null
            private set

        /** The backend's answer to the channel request. */
        @Volatile
        @JvmStatic
        var channel: ChannelResponse? = null
            private set

        @JvmStatic
        fun onOaidReceived(oaid: String) {
            this.oaid = oaid
        }
    }
}
