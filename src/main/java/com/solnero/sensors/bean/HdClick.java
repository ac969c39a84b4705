/*
 * Carries the click event's properties. Gson serializes the fields by name, and any that are left
 * null are omitted.
 */
package com.solnero.sensors.bean;

/**
 * Properties of the click event.
 */
public class HdClick {
    private String hd_aname;
    private String hd_title;
    /**
     * Gson sends the click type as its constant name, for example "Button".
     */
    private HdClickType hd_click_type;
    private String hd_module;
    private String hd_name;
    private String hd_tab_name;

    public void setHd_aname(String hd_aname) {
        this.hd_aname = hd_aname;
    }

    public void setHd_title(String hd_title) {
        this.hd_title = hd_title;
    }

    public void setHd_click_type(HdClickType hd_click_type) {
        this.hd_click_type = hd_click_type;
    }

    public void setHd_module(String hd_module) {
        this.hd_module = hd_module;
    }

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }

    public void setHd_tab_name(String hd_tab_name) {
        this.hd_tab_name = hd_tab_name;
    }
}
