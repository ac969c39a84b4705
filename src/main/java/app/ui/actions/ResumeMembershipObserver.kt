/*
 * On each resume, while MembershipManager.paying is set, an app is present and a user is logged
 * in, this restarts the membership refresh coroutine in MembershipManager's scope.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.solnero.fastClick.membership.MembershipManager
import com.solnero.fastClick.membership.MembershipRefreshCoroutine
import kotlinx.coroutines.launch

class ResumeMembershipObserver : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME
            && MembershipManager.paying
            && MembershipManager.app != null
            && MembershipManager.isLoggedIn()
        ) {
            // Cancels any earlier job first, so only the newest refresh job stays stored in
            // payJob.
            MembershipManager.payJob?.cancel(null)
            MembershipManager.payJob =
                MembershipManager.scope.launch(block = MembershipRefreshCoroutine())
        }
    }
}
