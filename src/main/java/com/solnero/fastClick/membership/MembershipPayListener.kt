package com.solnero.fastClick.membership

import android.content.Context
import app.ui.actions.LocalizedStrings
import com.bravotra.loginandpaylib.config.PayWay
import com.bravotra.loginandpaylib.listener.PayResultListener
import com.solnero.fastClick.R

/**
 * PayVipEntry's result listener: ends the pending payment and shows its outcome. A paid order has
 * already refreshed the user in the login library, so the new state carries the VIP flag from it.
 */
class MembershipPayListener(val kind: Int) : PayResultListener {
    var context: Context? = null

    override fun onPayResult(payType: PayWay, orderNum: String, paySuccessful: Boolean) {
        MembershipManager.paying = false
        MembershipManager.showMessage(
            LocalizedStrings.getString(if (paySuccessful) R.string.vip_msg_pay_success else R.string.vip_msg_pay_failed)
        )
    }

    override fun onPayCancel(payType: PayWay, orderNum: String) {
        MembershipManager.paying = false
        MembershipManager.showMessage(LocalizedStrings.getString(R.string.vip_msg_pay_cancelled))
    }
}
