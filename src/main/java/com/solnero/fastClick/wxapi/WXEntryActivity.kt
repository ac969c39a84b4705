package com.solnero.fastClick.wxapi

import com.bravotra.loginandpaylib.ui.activity.BaseWXEntryActivity

/** WeChat's callback screen for this app: hands login (and pay) results to the login library. */
class WXEntryActivity : BaseWXEntryActivity()
