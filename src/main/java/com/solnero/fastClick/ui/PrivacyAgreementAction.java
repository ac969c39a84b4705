/*
 * Bundles four unrelated click handlers behind one no-argument callback. kind chooses the branch,
 * and the fields primary, secondary, state and extra hold different types for each kind. The
 * general constructor stores its kind as given; the shown branches handle 0 and any value of 3 or
 * more. The SharedPreferences constructor fixes kind 1 and the view-model constructor fixes kind
 * 2. The casts in invoke assume the field types that the matching constructor stored.
 */
package com.solnero.fastClick.ui;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solnero.fastClick.FastClickApp;
import com.solnero.fastClick.data.AutoClickConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyAgreementAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final MutableState state;
    public final Object extra;

    /**
     * Stores the second argument in state, the third in extra and the fourth in secondary, an
     * order invoke relies on.
     */
    public PrivacyAgreementAction(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.state = mutableState;
        this.extra = mutableState2;
        this.secondary = mutableState3;
    }

    public PrivacyAgreementAction(SharedPreferences sharedPreferences, MainActivity mainActivity, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.primary = sharedPreferences;
        this.secondary = mainActivity;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    public PrivacyAgreementAction(AutoClickViewModel autoClickViewModel, AutoClickConfig autoClickConfig, Function0 function0, MutableState mutableState) {
        this.kind = 2;
        this.primary = autoClickViewModel;
        this.extra = autoClickConfig;
        this.secondary = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.extra;
                MutableState mutableState2 = (MutableState) this.secondary;
                // Sets at most one flag per call. When primary reads false, state becomes true.
                // Otherwise, when extra reads false, secondary becomes true. When both read true,
                // nothing changes.
                if (!HomeScreenKt.readStateFlag((State) this.primary)) {
                    HomeScreenKt.writeStateFlag(this.state, true);
                } else if (!HomeScreenKt.readStateFlag(mutableState)) {
                    HomeScreenKt.writeStateFlag(mutableState2, true);
                }
                return Unit.INSTANCE;
            case 1:
                ((SharedPreferences) this.primary).edit().putBoolean("has_agreed_privacy", true).apply();
                Application application = ((MainActivity) this.secondary).getApplication();
                FastClickApp fastClickApp = application instanceof FastClickApp ? (FastClickApp) application : null;
                if (fastClickApp != null) {
                    fastClickApp.initializePrivacySensitiveSdksIfNeeded(true);
                }
                this.state.setValue(Boolean.TRUE);
                ((MutableState) this.extra).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                AutoClickViewModel autoClickViewModel = (AutoClickViewModel) this.primary;
                autoClickViewModel.selectConfig((AutoClickConfig) this.extra);
                // The order is fixed: select the config, clear state to null, then run the
                // callback.
                this.state.setValue(null);
                ((Function0) this.secondary).invoke();
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.primary;
                this.state.setValue(Boolean.FALSE);
                MutableState mutableState3 = (MutableState) this.extra;
                Boolean bool = Boolean.TRUE;
                mutableState3.setValue(bool);
                ((MutableState) this.secondary).setValue(bool);
                // The callback runs last, after state is set to FALSE and both other states to
                // TRUE.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
