/*
 * Provides no-argument actions chosen by an integer fixed at construction: invoke dispatches on it
 * to FloatingWindowService handlers or to a membership sign-out, and any unmatched value yields
 * Unit.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.bravotra.loginandpaylib.LoginEntry;
import com.solnero.fastClick.membership.MembershipManager;
import com.solnero.fastClick.service.FloatingWindowService;
import com.solnero.fastClick.ui.MainActivity;

import kotlin.Unit;

public final class f implements Function0 {
    /**
     * Values below 7 or above 13 fall through to the default branch and do nothing.
     */
    public final int a;

    public f(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        // Unit.INSTANCE stands in as the result wherever no handler supplies one, matching
        // Kotlin's convention for Unit-returning lambdas.
        Object unit = Unit.INSTANCE;
        // Cases 7 to 12 call a FloatingWindowService handler and return its result; case 13 signs
        // a logged-in user out; every case from 13 on returns unit.
        switch (i) {
            case 7:
                return FloatingWindowService.stopAndResetCount();
            case 8:
                return FloatingWindowService.noAction();
            case 9:
                return FloatingWindowService.turnAllModesOff();
            case 10:
                return FloatingWindowService.noAction();
            case 11:
                return FloatingWindowService.noAction();
            case 12:
                return FloatingWindowService.noAction();
            case 13: {
                // Reading these statics forces MainActivity and MembershipManager to be initialized.
                int stable = MainActivity.$stable;
                MembershipManager membershipManager = MembershipManager.INSTANCE;
                // Sign-out needs both stored user info and a logged-in state; if either is
                // missing, the branch does nothing and shows no message.
                if (MembershipManager.userInfo != null && MembershipManager.isLoggedIn()) {
                    LoginEntry.getInstance().logout();
                    MembershipManager.showMessage("Signed out.");
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
