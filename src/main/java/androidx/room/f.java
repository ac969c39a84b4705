package androidx.room;

import kotlin.jvm.functions.Function0;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.bravotra.loginandpaylib.LoginEntry;
import com.solnero.fastClick.membership.MembershipManager;
import com.solnero.fastClick.service.FloatingWindowService;
import com.solnero.fastClick.ui.MainActivity;

import kotlin.Unit;

public final class f implements Function0 {
    public final int a;

    public f(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object unit = Unit.INSTANCE;
        // Cases 0 to 12 return whatever the called static yields; case 13 and any value above it
        // return unit.
        switch (i) {
            case 7:
                return FloatingWindowService.multiClickBarResetCallback();
            case 8:
                return FloatingWindowService.multiClickBarEmptyAction();
            case 9:
                return FloatingWindowService.singleClickBarClose();
            case 10:
                return FloatingWindowService.singleClickBarDismiss();
            case 11:
                return FloatingWindowService.recorderFloatingBarAction();
            case 12:
                return FloatingWindowService.draggableDotCallback();
            case 13: {
                // Reading these statics forces MainActivity and MembershipManager to be initialized.
                int stable = MainActivity.$stable;
                MembershipManager membershipManager = MembershipManager.INSTANCE;
                // The null check runs first, so isLoggedIn is never called without user info; when
                // either fails, nothing is signed out.
                if (MembershipManager.userInfo != null && MembershipManager.isLoggedIn()) {
                    LoginEntry.getInstance().logout();
                    // The message is shown only after logout has been requested, never on the path
                    // without a session.
                    MembershipManager.showMessage("Signed out.");
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
