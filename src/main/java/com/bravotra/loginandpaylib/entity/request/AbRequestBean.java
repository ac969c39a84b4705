/*
 * Carries the user id and strategy id for getab, and adds none of BaseRequest's common fields
 * because it does not extend it.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of getab (sent unsigned).
 */
public class AbRequestBean {
    private long uid;
    private int strategyid;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setStrategyid(int strategyid) {
        this.strategyid = strategyid;
    }
}
