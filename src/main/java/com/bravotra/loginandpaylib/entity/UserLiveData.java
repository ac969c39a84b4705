/*
 * User info as LiveData backed by LoginLibSp storage: getValue reads the stored UserInfo, and
 * setValue stores before notifying observers. It also gives a shifted seconds timestamp and a bind
 * check.
 */
package com.bravotra.loginandpaylib.entity;

import androidx.lifecycle.LiveData;

import com.bravotra.loginandpaylib.config.VipType;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.utils.LoginLibSp;

public class UserLiveData extends LiveData<UserInfo> {
    public long getUtime() {
        // Whole seconds plus the stored offset, e.g. 12,345 ms with an offset of 5 gives 17.
        long utime = System.currentTimeMillis() / 1000;
        return utime + LoginLibSp.getDifferentTime();
    }

    // 是否需要绑定
    public boolean needBind() {

        // Reads storage through the override below; the stored user info must be non-null here.
        UserInfo userInfo = this.getValue();
        boolean havePoint = false;
        if (userInfo.getPoint() != null && !userInfo.getPoint().isEmpty()) {
            // point列表中取第一个
            UserInfo.PointDTO pointDTO = userInfo.getPoint().get(0);
            havePoint = pointDTO.getCycle_points() > 0
                    || pointDTO.getGift_points() > 0
                    || pointDTO.getExtra_points() > 0;
        }
        // True only when unbound and either VIP type is not NONE or points are positive, e.g.
        // unbound, NONE, 3 gift points gives true.
        return !userInfo.isBind() && (userInfo.getVipType() != VipType.NONE || havePoint);

    }

    @Override
    public UserInfo getValue() {
        return LoginLibSp.getUserInfo();
    }

    @Override
    public void setValue(UserInfo value) {
        // Stored first so that a getValue from an observer already sees the new value.
        LoginLibSp.putUserInfo(value);
        super.setValue(value);
    }
}
