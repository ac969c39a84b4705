/*
 * Single callback invoked when a timer has finished running.
 */
package com.bravotra.loginandpaylib.listener;

public interface OnTimerListener {

    /**
     * 定时器执行完毕
     */
    void onFinish();
}
