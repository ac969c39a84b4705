/*
 * Turns an hour and minute pair into a zero-padded HH:mm string and stores it in the current
 * config's schedule through the view model. Kind 0 replaces the start time and keeps the stored
 * stop time. Any other kind replaces the stop time and keeps the stored start time. With no
 * current config, the call does nothing.
 */
package com.solnero.fastClick.ui;

import com.solnero.fastClick.data.AutoClickConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleTimeFormatter implements Function2 {
    public final int kind;
    public final AutoClickViewModel viewModel;

    public ScheduleTimeFormatter(AutoClickViewModel autoClickViewModel, int kind) {
        this.kind = kind;
        this.viewModel = autoClickViewModel;
    }

    @Override
    public final Object invoke(Object hour, Object minute) {
        switch (this.kind) {
            case 0:
                int startHour = ((Integer) hour).intValue();
                int startMinute = ((Integer) minute).intValue();
                AutoClickConfig currentConfig = this.viewModel.getCurrentConfig();
                if (currentConfig != null) {
                    // For example, hour 9 and minute 5 give "09:05". The values are not
                    // range-checked, so 25 and 70 give "25:70".
                    String startTime = String.format("%02d:%02d", startHour, startMinute);
                    this.viewModel.updateSchedule(startTime, currentConfig.getScheduleStopTime(), true);
                }
                return Unit.INSTANCE;
            default:
                int stopHour = ((Integer) hour).intValue();
                int stopMinute = ((Integer) minute).intValue();
                AutoClickConfig config = this.viewModel.getCurrentConfig();
                if (config != null) {
                    String scheduleTime = config.getScheduleTime();
                    String stopTime = String.format("%02d:%02d", stopHour, stopMinute);
                    this.viewModel.updateSchedule(scheduleTime, stopTime, true);
                }
                return Unit.INSTANCE;
        }
    }
}
