/*
 * Singleton entry point of a login library. init builds the shared state: the preference store,
 * the user live data, the one-key, WeChat and QQ login helpers, activity tracking, toasts and
 * logging. It also records how far the device clock is from server time. startLogin opens a login
 * screen chosen from the stored last login type. initUserInfo checks the current token, then
 * either refreshes the profile or registers a virtual account, and stores the resulting user and
 * login type. startLogin, initUserInfo and logout read fields that init sets, so init must run
 * first.
 */
package com.bravotra.loginandpaylib;

import android.app.Application;
import android.content.Context;

import com.bravotra.loginandpaylib.config.LoginLibProperty;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.core.OneKeyLoginHelper;
import com.bravotra.loginandpaylib.core.QQLoginHelper;
import com.bravotra.loginandpaylib.core.WXLoginHelper;
import com.bravotra.loginandpaylib.entity.UserLiveData;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.entity.response.PersonalInfo;
import com.bravotra.loginandpaylib.entity.response.TimeStamp;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.listener.ContactServiceListener;
import com.bravotra.loginandpaylib.listener.OnInitUserInfoListener;
import com.bravotra.loginandpaylib.listener.OnLoginListener;
import com.bravotra.loginandpaylib.listener.OnPersonalInfoListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.network.repository.LoginRepository;
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity;
import com.bravotra.loginandpaylib.ui.activity.ThirdLoginActivity;
import com.bravotra.loginandpaylib.utils.ActivityManager;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bravotra.loginandpaylib.utils.ToastUtil;

import log.DebugProvider;
import log.LogHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public class LoginEntry {
    private static final String TAG = "LoginEntry";

    /**
     * Current user; replaced by init, initUserInfo and logout, and never set to null by this
     * class.
     */
    private UserLiveData mUserLiveData;
    private LoginLibProperty mProperty;
    private OneKeyLoginHelper mOneKeyLoginHelper;
    private QQLoginHelper mQqHelper;
    private WXLoginHelper mWXLoginHelper;
    /**
     * Only stored and returned here; other classes read it through getOnLoginListener.
     */
    private OnLoginListener mOnLoginListener;
    private ContactServiceListener mContactServiceListener;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile LoginEntry sInstance = null;

    private LoginEntry() {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static LoginEntry getInstance() {
        if (sInstance == null) {
            synchronized (LoginEntry.class) {
                if (sInstance == null) {
                    sInstance = new LoginEntry();
                }
            }
        }
        return sInstance;
    }

    public void init(final Application application, final LoginLibProperty property) {
        LoginLibSp.initLoginLibSp(application);
        mProperty = property;
        mUserLiveData = new UserLiveData();
        mOneKeyLoginHelper = new OneKeyLoginHelper(application);
        // The WeChat helper is built only for a non-empty app id; otherwise getWechatHelper
        // returns null, and callers must handle that.
        if (property.getWechatAppId() != null && !property.getWechatAppId().isEmpty()) {
            mWXLoginHelper = new WXLoginHelper(application, property.getWechatAppId());
        }
        // The QQ helper follows the same rule, so getQqHelper may also return null.
        if (property.getQqAppId() != null && !property.getQqAppId().isEmpty()) {
            mQqHelper = new QQLoginHelper(application, property.getQqAppId());
        }
        ActivityManager.getInstance().init(application);
        ToastUtil.init(application);
        // The debug flag is read from the property on each call rather than copied once.
        LogHelper.init(new DebugProvider() {
            @Override
            public boolean isDebug() {
                return property.isDebug();
            }
        });

        // 获取时间戳
        LoginRepository.getInstance().getTimeStamp().subscribe(new BaseObserver<TimeStamp>() {
            @Override
            public void onSuccess(TimeStamp timeStamp) {
                // Stores server UTC seconds minus device seconds. For example, utctime 1000 with a
                // device clock of 990000 ms stores 1000 - 990 = 10. On failure the stack trace is
                // only printed and the stored difference is left as it was.
                LoginLibSp.putDifferentTime(timeStamp.getUtctime() - System.currentTimeMillis() / 1000L);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public LoginLibProperty getProperty() {
        return mProperty;
    }

    public QQLoginHelper getQqHelper() {
        return mQqHelper;
    }

    public WXLoginHelper getWechatHelper() {
        return mWXLoginHelper;
    }

    public UserLiveData getUserLiveData() {
        return mUserLiveData;
    }

    /**
     * The listener gets the reply, or null when the request fails.
     */
    public void getPersonalInfo(String usertoken, final OnPersonalInfoListener personalInfoListener) {
        LoginRepository.getInstance()
                .personalInfo(usertoken)
                .subscribe(new BaseObserver<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        personalInfoListener.onPersonalInfo(personalInfo);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        personalInfoListener.onPersonalInfo(null);
                    }
                });
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }

    public OnLoginListener getOnLoginListener() {
        return mOnLoginListener;
    }

    public OneKeyLoginHelper getOneKeyLoginHelper() {
        return mOneKeyLoginHelper;
    }

    public void startLogin(Context context) {
        // When the property is checked, the third-party screen opens regardless of how the user
        // last logged in.
        if (getInstance().getProperty().isChecked()) {
            ThirdLoginActivity.start(context);
        } else {
            LastLoginMsg lastLoginMsg = LoginLibSp.getLastLoginMsg();
            // WX or QQ opens the third-party screen and PHONE opens the phone screen. Any other
            // type, such as NONE after logout, falls through to one-key login.
            if (lastLoginMsg.getLoginType() == LoginType.WX || lastLoginMsg.getLoginType() == LoginType.QQ) {
                ThirdLoginActivity.start(context);
            } else if (lastLoginMsg.getLoginType() == LoginType.PHONE) {
                PhoneLoginActivity.start(context);
            } else {
                getInstance().getOneKeyLoginHelper().startLogin(context);
            }
        }
    }

    public ContactServiceListener getContactServiceListener() {
        return mContactServiceListener;
    }

    public void setContactServiceListener(ContactServiceListener contactServiceListener) {
        mContactServiceListener = contactServiceListener;
    }

    /**
     * Same as the two-argument form with useAndroid set to false.
     */
    public void initUserInfo(OnInitUserInfoListener onInitUserInfoListener) {
        initUserInfo(false, onInitUserInfoListener);
    }

    public void initUserInfo(boolean useAndroid, final OnInitUserInfoListener onInitUserInfoListener) {
        // The live data must already hold a UserInfo, which init's new UserLiveData or a prior
        // setValue supplies. Its token and username feed both requests.
        final UserInfo userInfo = mUserLiveData.getValue();
        // First stage: a successful token check fetches the member profile and unwraps it from
        // RequestWrapper. A rejected token goes straight to virtual account registration.
        LoginRepository.getInstance().checkToken(userInfo.getUsertoken()).flatMap(new Function<BaseResponse, ObservableSource<LoginResp>>() {
            @Override
            public ObservableSource<LoginResp> apply(BaseResponse baseResponse) throws Exception {
                if (baseResponse.isSuccess()) {
                    return LoginRepository.getInstance().memprofile(userInfo.getUsername(),
                            userInfo.getUsertoken()).map(new Function<RequestWrapper<LoginResp>, LoginResp>() {
                        @Override
                        public LoginResp apply(RequestWrapper<LoginResp> wrapper) throws Exception {
                            return wrapper.data;
                        }
                    });
                } else {
                    return LoginRepository.getInstance().virtualactregister(useAndroid);
                }
            }
        }).flatMap(new Function<LoginResp, ObservableSource<LoginResp>>() {
            @Override
            public ObservableSource<LoginResp> apply(final LoginResp loginResp) throws Exception {
                if (loginResp.isSuccess()) {
                    return Observable.create(new ObservableOnSubscribe<LoginResp>() {
                        @Override
                        public void subscribe(ObservableEmitter<LoginResp> emitter) throws Exception {
                            emitter.onNext(loginResp);
                        }
                    });
                } else {
                    return LoginRepository.getInstance().virtualactregister(useAndroid);
                }
            }
        }).subscribe(new BaseObserver<LoginResp>() {
            @Override
            public void onSuccess(LoginResp baseResponse) {
                // Only a successful response changes the stored user; the registration reply can
                // itself fail, and then failed is reported.
                if (baseResponse.isSuccess()) {
                    mUserLiveData.setValue(baseResponse.getUserinfo());
                    // Maps account type to login type: 1 to PHONE, 3 to WX, 4 to QQ, anything else
                    // to NONE. For example, type 2 stores NONE, so the next startLogin opens
                    // one-key login unless the property is checked.
                    if (baseResponse.getUserinfo().getAccounttype() == 1) {
                        LoginLibSp.putLoginType(LoginType.PHONE);
                    } else if (baseResponse.getUserinfo().getAccounttype() == 3) {
                        LoginLibSp.putLoginType(LoginType.WX);
                    } else if (baseResponse.getUserinfo().getAccounttype() == 4){
                        LoginLibSp.putLoginType(LoginType.QQ);
                    } else {
                        LoginLibSp.putLoginType(LoginType.NONE);
                    }
                    onInitUserInfoListener.success();
                } else {
                    onInitUserInfoListener.failed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // An error in the token check, profile or registration request ends here, leaving
                // the live data untouched.
                t.printStackTrace();
                onInitUserInfoListener.failed();
            }
        });
    }

    public void logout() {
        // Resetting to NONE makes startLogin choose one-key login next time, unless the property
        // is checked.
        LoginLibSp.putLoginType(LoginType.NONE);
        // An empty UserInfo rather than null, so observers and a later initUserInfo still get an
        // object, whose token is whatever a new UserInfo holds.
        mUserLiveData.setValue(new UserInfo());
    }

    public LoginType getLoginType() {
        // Reads the persisted type, which can differ from the in-memory user until initUserInfo or
        // logout updates it.
        return LoginLibSp.getLoginType();
    }
}
