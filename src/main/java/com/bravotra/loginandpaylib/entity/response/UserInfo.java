/*
 * Holds a user's account profile together with lists of VIP entries and point records, and derives
 * display and state values from them. The display name falls back to the username when there is no
 * nickname. The VIP tier and expiry text both read only the first VIP entry, and the tier compares
 * it against the current time kept in LoginEntry's user live data. Login state depends on the
 * token and on the account type.
 */
package com.bravotra.loginandpaylib.entity.response;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.config.VipType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserInfo {

    private int accounttype;

    private String bindemail;

    private String bindmobile;

    private long createtime;

    private String head_portrait;

    private int ispwd;

    private String lastloginip;

    private long lastlogintime;

    private String nickname;

    private long nowtime;

    private long uid;

    private String username;

    private String usertoken;

    /**
     * Only index 0 is read by getVipType and getShowVipTime; any further entries are ignored.
     */
    private List<VipDTO> vip;

    private List<PointDTO> point;

    public int getAccounttype() {
        return accounttype;
    }

    public String getBindemail() {
        return bindemail;
    }

    public String getBindmobile() {
        return bindmobile;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getIspwd() {
        return ispwd;
    }

    public String getLastloginip() {
        return lastloginip;
    }

    public long getLastlogintime() {
        return lastlogintime;
    }

    /**
     * A null or empty nickname yields the username instead, which may itself be null.
     */
    public String getNickname() {
        if (nickname == null || nickname.isEmpty()) {
            return username;
        }

        return nickname;
    }

    public long getNowtime() {
        return nowtime;
    }

    public List<PointDTO> getPoint() {
        return point;
    }

    /**
     * Returns an empty string for VipType.NONE, otherwise the first VIP entry's expiry date in
     * yyyy.MM.dd form, using the device's default time zone.
     */
    public String getShowVipTime() {
        VipType vipType = getVipType();
        if (vipType == VipType.NONE) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        // This line is reached only when getVipType did not return NONE, which requires the list
        // to be non-null and non-empty.
        VipDTO vipDTO = vip.get(0);
        // auth_value is multiplied by 1000 because Date takes milliseconds, so auth_value is in
        // seconds, and so is the time it is compared with in getVipType.
        return format.format(new Date(vipDTO.auth_value * 1000));
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public List<VipDTO> getVip() {
        return vip;
    }

    /**
     * 获取用户会员类型
     */
    public VipType getVipType() {
        // A null or empty VIP list means no membership.
        if (vip == null || vip.isEmpty()) {
            return VipType.NONE;
        }

        // Residue is the number of seconds left until the first entry's auth_value, measured from
        // the current utime; an expired entry gives zero or less, which maps to NONE.
        long residue = vip.get(0).auth_value - LoginEntry.getInstance().getUserLiveData().getUtime();
        if (residue <= 0) {
            return VipType.NONE;
        }
        // The limits are checked in ascending order: up to 31 days (2,678,400 s) is MONTH, and up
        // to 93 days (8,035,200 s) is QUARTER. For example, 50 days left (4,320,000 s) passes the
        // first limit and stops at QUARTER.
        if (residue <= 86400 * 31) {
            return VipType.MONTH;
        }
        if (residue <= 86400 * 93) {
            return VipType.QUARTER;
        }
        // The YEAR limit is 3,720 days (321,408,000 s), which still fits in an int. Anything
        // beyond it counts as FOREVER.
        if (residue <= 86400 * 31 * 12 * 10) {
            return VipType.YEAR;
        }
        return VipType.FOREVER;
    }

    /**
     * Only checks that a token is present, whatever the account type.
     */
    public boolean haveUserData() {
        return usertoken != null && !usertoken.isEmpty();
    }

    /**
     * Account type 5 counts as unbound; every other value counts as bound.
     */
    public boolean isBind() {
        return accounttype != 5;
    }

    /**
     * Requires both a non-empty token and isBind's condition, so a type-5 account with a token is
     * not treated as logged in.
     */
    public boolean isLogin() {
        return usertoken != null && !usertoken.isEmpty() && accounttype != 5;
    }

    /**
     * Point balances, each paired with its expiry time kept as a string. There are no setters, and
     * only getters are shown.
     */
    public static class PointDTO {
        private int cycle_points;
        private String cycle_points_expire_time;
        private int extra_points;
        private String extra_points_expire_time;
        private int free_points;
        private String free_points_expire_time;
        private int gift_points;
        private String gift_points_expire_time;
        private String package_expire_time;

        public int getCycle_points() {
            return cycle_points;
        }

        public String getCycle_points_expire_time() {
            return cycle_points_expire_time;
        }

        public int getExtra_points() {
            return extra_points;
        }

        public String getExtra_points_expire_time() {
            return extra_points_expire_time;
        }

        public int getFree_points() {
            return free_points;
        }

        public String getFree_points_expire_time() {
            return free_points_expire_time;
        }

        public int getGift_points() {
            return gift_points;
        }

        public String getGift_points_expire_time() {
            return gift_points_expire_time;
        }

        public String getPackage_expire_time() {
            return package_expire_time;
        }
    }

    /**
     * One VIP record; auth_value is the expiry time in seconds that the outer class compares and
     * formats.
     */
    public static class VipDTO {
        private int auth_type;
        private long auth_value;
        private long id;

        public int getAuth_type() {
            return auth_type;
        }

        public long getAuth_value() {
            return auth_value;
        }

        public long getId() {
            return id;
        }
    }
}
