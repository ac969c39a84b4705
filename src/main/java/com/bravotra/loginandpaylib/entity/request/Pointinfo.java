/*
 * Points package data carried inside request beans; toString renders the four ints as JSON object
 * text, which getMap signs whenever a Pointinfo field is set.
 */
package com.bravotra.loginandpaylib.entity.request;

public class Pointinfo {

    public int extra_points;
    public int gift_points;
    public int package_expire_month_count;
    public int package_type;

    public void setExtra_points(int extra_points) {
        this.extra_points = extra_points;
    }

    public void setGift_points(int gift_points) {
        this.gift_points = gift_points;
    }

    public void setPackage_expire_month_count(int package_expire_month_count) {
        this.package_expire_month_count = package_expire_month_count;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    @Override
    public String toString() {
        // This key order fixes the signed text: all zeros give
        // {"extra_points":0,"gift_points":0,"package_expire_month_count":0,"package_type":0}.
        return "{" +
                "\"extra_points\":" + extra_points +
                ",\"gift_points\":" + gift_points +
                ",\"package_expire_month_count\":" + package_expire_month_count +
                ",\"package_type\":" + package_type + "}";
    }
}
