package com.solnero.fastClick.service

import android.content.Context
import app.membership.MembershipPlanBase
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.membership.MembershipManager

/** The Mine screen's onBuyPlan: pays for the chosen plan with the chosen way. */
class BuyPlanAction(
    private val context: Context,
    private val kind: Int
) : (MembershipPlanBase, PayWay) -> Unit {
    override fun invoke(plan: MembershipPlanBase, payWay: PayWay) {
        MembershipManager.pay(context, plan, payWay)
    }
}
