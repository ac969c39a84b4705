package com.solnero.fastClick.service;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solnero.fastClick.data.AutoClickConfig;
import com.solnero.fastClick.ui.AutoClickViewModel;
import com.solnero.fastClick.ui.DialogStateHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action in two forms. Kind 0 (first constructor) renders the recorder bar content,
 * and kind 1 (second constructor) launches a saved config. The object fields mean different things
 * per kind, so the casts in invoke only hold for the matching constructor.
 */
public final class LaunchLambda implements Function0 {
    public final int kind;
    public final MutableState seventh;
    public final Object first;
    public final Object second;
    public final Object third;
    public final State fourth;
    public final MutableState fifth;
    public final MutableState sixth;

    /**
     * For kind 0, fourth must hold a MutableState, because invoke casts it back to one.
     */
    public LaunchLambda(FloatingWindowService floatingWindowService, ClickType clickType, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState thirdState, MutableState fourthState) {
        this.kind = 0;
        this.first = floatingWindowService;
        this.second = clickType;
        this.fifth = fifthState;
        this.sixth = sixthState;
        this.seventh = seventhState;
        this.third = thirdState;
        this.fourth = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FloatingWindowService floatingWindowService = (FloatingWindowService) this.first;
                ClickType clickType = (ClickType) this.second;
                MutableState fifthState = this.fifth;
                MutableState sixthState = this.sixth;
                MutableState seventhState = this.seventh;
                MutableState thirdState = (MutableState) this.third;
                MutableState fourthState = (MutableState) this.fourth;
                return FloatingWindowService.addRecorderAction(floatingWindowService, clickType, fifthState, sixthState, seventhState, thirdState, fourthState);
            }
            default: {
                AutoClickConfig autoClickConfig = (AutoClickConfig) this.first;
                Function0 canLaunch = (Function0) this.second;
                AutoClickViewModel autoClickViewModel = (AutoClickViewModel) this.third;
                State fourthState = this.fourth;
                MutableState fifthState = this.fifth;
                MutableState sixthState = this.sixth;
                MutableState seventhState = this.seventh;
                // Nothing happens when there is no config or when canLaunch returns false, and the
                // unit value is still returned.
                if (autoClickConfig != null && ((Boolean) canLaunch.invoke()).booleanValue()) {
                    // The checks run in order. An unset fourthState flag sets only fifthState.
                    // Failing that, an unset sixthState sets only seventhState. The config is
                    // selected only when both flags are already set.
                    if (!DialogStateHelper.readStateFlag(fourthState)) {
                        DialogStateHelper.writeStateFlag(fifthState, true);
                    } else if (!DialogStateHelper.readStateFlag(sixthState)) {
                        DialogStateHelper.writeStateFlag(seventhState, true);
                    } else {
                        autoClickViewModel.selectConfig(autoClickConfig);
                        String type = autoClickConfig.getType();
                        // Dispatches by hashCode, with equals guarding each case against a
                        // colliding string. single sets the first flag and multi the second. Every
                        // other type, gesture included, sets the third.
                        switch (type.hashCode()) {
                            case -902265784:
                                if (type.equals("single")) {
                                    autoClickViewModel.applyStateFlags(true, false, false);
                                    break;
                                } else {
                                    autoClickViewModel.applyStateFlags(false, false, true);
                                    break;
                                }
                            case -75080375:
                                if (type.equals("gesture")) {
                                    autoClickViewModel.applyStateFlags(false, false, true);
                                    break;
                                } else {
                                    autoClickViewModel.applyStateFlags(false, false, true);
                                    break;
                                }
                            case 104256825:
                                if (type.equals("multi")) {
                                    autoClickViewModel.applyStateFlags(false, true, false);
                                    break;
                                } else {
                                    autoClickViewModel.applyStateFlags(false, false, true);
                                    break;
                                }
                            default:
                                autoClickViewModel.applyStateFlags(false, false, true);
                                break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 takes the config, the launch check, the view model, then the four states in order.
     */
    public LaunchLambda(AutoClickConfig autoClickConfig, Function0 canLaunch, AutoClickViewModel autoClickViewModel, State fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState) {
        this.kind = 1;
        this.first = autoClickConfig;
        this.second = canLaunch;
        this.third = autoClickViewModel;
        this.fourth = fourthState;
        this.fifth = fifthState;
        this.sixth = sixthState;
        this.seventh = seventhState;
    }
}
