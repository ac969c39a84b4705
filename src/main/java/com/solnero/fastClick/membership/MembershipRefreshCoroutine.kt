package com.solnero.fastClick.membership

import com.bravotra.loginandpaylib.LoginEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the app comes back while a payment is pending: the payment counts as ended and the
 * user is fetched again from the server, so the membership shows what the server says.
 */
class MembershipRefreshCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MembershipManager.paying = false
        LoginEntry.getInstance().initUserInfo(OpenIdSyncListener(true))
    }
}
