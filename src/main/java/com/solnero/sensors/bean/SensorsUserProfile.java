/*
 * Holds the logged-in user's profile as private fields that are only written, each through one
 * setter, with no getters. Several setters are named differently from their fields, such as setVIP
 * for is_vip and setBindMobile for bind_mobile, so a setter's name does not give its field's name.
 */
package com.solnero.sensors.bean;

/**
 * The user profile set on login.
 */
public class SensorsUserProfile {
    private String uid;
    private String username;
    /**
     * Primitive fields left unset keep 0 or false rather than null, so a profile missing a value
     * cannot be told apart from one explicitly set to 0.
     */
    private int user_type;
    private String nickname;
    private String head_portrait;
    private String bind_mobile;
    private String bind_email;
    private long create_time;
    private String last_login_ip;
    private long last_login_time;
    private long now_time;
    /**
     * is_vip starts false and vip_end_time starts 0 until their setters run, and nothing here
     * keeps the two consistent with each other.
     */
    private boolean is_vip;
    private long vip_end_time;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setBindMobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public void setBindEmail(String bind_email) {
        this.bind_email = bind_email;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    public void setLastLoginIp(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLastLoginTime(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setNowTime(long now_time) {
        this.now_time = now_time;
    }

    public void setVIP(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setVipEndTime(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
