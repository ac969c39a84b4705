package trial

import android.content.Context
import app.ui.actions.UsageAccessDecision
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.membership.MembershipManager

object TrialController {
    /**
     * The decision AutoClickController.startAutomation would make now, without using a start:
     * VIP users pass; others pass while fewer than 2 of the free starts in usage_access_prefs are
     * used.
     */
    @JvmStatic
    fun checkTrial(): UsageAccessDecision {
        val membership = MembershipManager.uiStateFlow.value
        val used = FastClickApp.instance
            .getSharedPreferences("usage_access_prefs", Context.MODE_PRIVATE)
            .getInt("free_trial_used_count", 0)
            .coerceIn(0, 2)
        return when {
            membership.isVip -> UsageAccessDecision(true, false, true, membership.loggedIn, used, Int.MAX_VALUE)
            used >= 2 -> UsageAccessDecision(false, !membership.loggedIn, false, membership.loggedIn, used, 0)
            else -> UsageAccessDecision(true, false, false, membership.loggedIn, used, 2 - used)
        }
    }
}
