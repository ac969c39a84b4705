package com.solnero.fastClick.service;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solnero.fastClick.membership.MembershipUiState;
import com.solnero.fastClick.ui.AutoClickViewModel;
import com.solnero.fastClick.ui.MineScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable in two forms. Kind 0 renders a recorder setting field from four strings,
 * and kind 1 renders the mine screen. The object fields change meaning per kind, so each
 * constructor only pairs with its own branch.
 */
public final class ConfigLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 callback;
    public final Object fifth;
    public final int changed;

    public ConfigLambda(FloatingWindowService floatingWindowService, String secondText, String thirdText, String fourthText, Function1 callback, String fifthText, int changed) {
        this.kind = 0;
        this.first = floatingWindowService;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.callback = callback;
        this.fifth = fifthText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return FloatingWindowService.recorderSettingField((FloatingWindowService) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.callback, (String) this.fifth, this.changed, composer, intValue);
            }
            default: {
                AutoClickViewModel autoClickViewModel = (AutoClickViewModel) this.first;
                Function0 firstAction = (Function0) this.second;
                MembershipUiState membershipUiState = (MembershipUiState) this.third;
                Function0 secondAction = (Function0) this.fourth;
                Function2 content = (Function2) this.fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MineScreenKt.mineScreen(autoClickViewModel, firstAction, this.callback, membershipUiState, secondAction, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Here callback is kept apart from the object fields, and content goes into fifth.
     */
    public ConfigLambda(AutoClickViewModel autoClickViewModel, Function0 firstAction, Function1 callback, MembershipUiState membershipUiState, Function0 secondAction, Function2 content, int changed) {
        this.kind = 1;
        this.first = autoClickViewModel;
        this.second = firstAction;
        this.callback = callback;
        this.third = membershipUiState;
        this.fourth = secondAction;
        this.fifth = content;
        this.changed = changed;
    }
}
