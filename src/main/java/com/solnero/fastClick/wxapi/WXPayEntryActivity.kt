package com.solnero.fastClick.wxapi

import com.bravotra.loginandpaylib.ui.activity.BaseWXEntryActivity

/**
 * WeChat pay's callback activity (<applicationId>.wxapi.WXPayEntryActivity): BaseWXEntryActivity
 * hands the pay result to PayVipEntry and finishes.
 */
class WXPayEntryActivity : BaseWXEntryActivity()
