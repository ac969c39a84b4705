package com.solnero.fastClick.ui;

import com.solnero.fastClick.data.AutoClickConfig;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Time-picker callback taking hour, then minute. Kind 0 replaces the start time and other kinds
 * replace the stop time, keeping the other end from the current config.
 */
public final class ScheduleTimeFormatter implements Function2 {
    public final int kind;
    public final AutoClickViewModel viewModel;

    public ScheduleTimeFormatter(AutoClickViewModel autoClickViewModel, int kind) {
        this.kind = kind;
        this.viewModel = autoClickViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                AutoClickViewModel autoClickViewModel = this.viewModel;
                AutoClickConfig currentConfig = autoClickViewModel.getCurrentConfig();
                // Without a current config the pick is dropped.
                if (currentConfig != null) {
                    Object[] objArr = {Integer.valueOf(intValue), Integer.valueOf(intValue2)};
                    // Zero-pads to two digits: 9 and 5 give "09:05". Values are not range-checked,
                    // so 25 and 70 give "25:70".
                    String format2 = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
                    autoClickViewModel.setTimeRange(format2, currentConfig.getScheduleStopTime(), true);
                }
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Integer) obj).intValue();
                int intValue4 = ((Integer) obj2).intValue();
                AutoClickViewModel viewModel = this.viewModel;
                AutoClickConfig currentConfig2 = viewModel.getCurrentConfig();
                if (currentConfig2 != null) {
                    String scheduleTime = currentConfig2.getScheduleTime();
                    Object[] objArr2 = {Integer.valueOf(intValue3), Integer.valueOf(intValue4)};
                    String format3 = String.format("%02d:%02d", Arrays.copyOf(objArr2, 2));
                    viewModel.setTimeRange(scheduleTime, format3, true);
                }
                return Unit.INSTANCE;
        }
    }
}
