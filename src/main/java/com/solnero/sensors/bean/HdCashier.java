/*
 * Carries the cashier event's properties. The tracker serializes it with Gson, so the field names
 * become the keys, and unset fields are omitted.
 */
package com.solnero.sensors.bean;

/**
 * Properties of the cashier event.
 */
public class HdCashier {
    private String hd_name;
    private String hd_title;
    private String hd_subitem;

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }

    public void setHd_title(String hd_title) {
        this.hd_title = hd_title;
    }

    public void setHd_subitem(String hd_subitem) {
        this.hd_subitem = hd_subitem;
    }
}
