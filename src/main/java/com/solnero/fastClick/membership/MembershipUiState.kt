package com.solnero.fastClick.membership

import app.membership.MembershipPlanBase

/**
 * What the VIP page, the Mine tab and the free-trial gate show and decide on. isVip comes only from
 * the login library's user (UserInfo.getVipType()).
 */
data class MembershipUiState(
    @JvmField val loggedIn: Boolean = false,
    @JvmField val isVip: Boolean = false,
    @JvmField val isForeverVip: Boolean = false,
    @JvmField val message: String = "",
    @JvmField val displayName: String = "",
    @JvmField val accountHint: String = "",
    @Suppress("UNCHECKED_CAST")
    @JvmField val plans: List<MembershipPlanBase> = MembershipPlanBase.plans as List<MembershipPlanBase>,
    @JvmField val supportUrl: String = "https://h5.vendor.example/tools/qiyukf/?package_id=com.solnero.fastClick"
)
