package com.bravotra.loginandpaylib.config;

/**
 * 会员类型, from the time left on the user's first vip entry (see UserInfo.getVipType).
 */
public enum VipType {
    NONE,
    MONTH,
    QUARTER,
    YEAR,
    FOREVER
}
