/*
 * Zero-argument click handler that writes one fixed value, chosen by variant, into a captured
 * MutableState. The state is untyped, so each variant must be paired with a state that holds the
 * matching type: PayWay, Boolean, MainTab, or a slot that accepts null.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.bravotra.loginandpaylib.config.PayWay;
import com.solnero.fastClick.service.FloatingWindowService;
import com.solnero.fastClick.ui.DialogStateHelper;
import com.solnero.fastClick.ui.MainActivity;
import com.solnero.fastClick.ui.MainTab;

public final class StateSetter implements Function0 {

    /**
     * Valid choices are 0 to 24, and any other value behaves like the default branch, which writes
     * null.
     */
    public final int variant;

    /**
     * Raw MutableState, so nothing stops a mismatched write, and a mismatch surfaces only when a
     * reader casts the value.
     */
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Variants 0 and 14 both select PayWay.ZFB.
                mutableState.setValue(PayWay.ZFB);
                return unit;
            case 1:
                // The only branch that returns toggleFlag's result instead of Unit; every other
                // branch returns Unit after its write.
                return FloatingWindowService.toggleFlag(mutableState);
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Variants 3 to 6 are identical and hand a false write to DialogStateHelper.
                DialogStateHelper.writeStateFlag(mutableState, false);
                return unit;
            case 4:
                DialogStateHelper.writeStateFlag(mutableState, false);
                return unit;
            case 5:
                DialogStateHelper.writeStateFlag(mutableState, false);
                return unit;
            case 6:
                DialogStateHelper.writeStateFlag(mutableState, false);
                return unit;
            case 7: {
                int stable = MainActivity.$stable;
                // Variants 7 to 13 set the main tab: 7 and 13 give Mine, 8 and 12 give Scene, and
                // 9 to 11 give Home.
                mutableState.setValue(MainTab.Mine);
                return unit;
            }
            case 8: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Scene);
                return unit;
            }
            case 9: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Home);
                return unit;
            }
            case 10: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Home);
                return unit;
            }
            case 11: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Home);
                return unit;
            }
            case 12: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Scene);
                return unit;
            }
            case 13: {
                int stable = MainActivity.$stable;
                mutableState.setValue(MainTab.Mine);
                return unit;
            }
            case 14:
                mutableState.setValue(PayWay.ZFB);
                return unit;
            case 15:
                // Variants 2, 15, 16, 19, 20 and 22 write false, and 21 alone writes true.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                // Variants 17, 18, 23, 24 and the default clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
