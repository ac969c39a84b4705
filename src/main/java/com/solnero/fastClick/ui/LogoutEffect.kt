/*
 * When a logout was requested and the membership state shows the user as logged out, clears both
 * flags, shows a success toast and calls onBack.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipUiState

suspend fun LogoutEffect(membershipState: MembershipUiState, context: Context, onBack: () -> Unit, pendingLogout: MutableState<Boolean>, isLoggingOut: MutableState<Boolean>) {
    // 登出完成且登录状态已清空时，再尝试返回
    if (pendingLogout.value && !membershipState.loggedIn) {
        // Clearing pendingLogout first means a repeat call with the same state does nothing, so
        // the toast and onBack fire only once.
        pendingLogout.value = false
        isLoggingOut.value = false
        Toast.makeText(context, context.getString(R.string.settings_logout_success), Toast.LENGTH_SHORT).show()
        onBack()
    }
}
