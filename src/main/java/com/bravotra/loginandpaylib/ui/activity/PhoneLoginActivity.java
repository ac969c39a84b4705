/*
 * Runs the phone-number login screen: the user types a phone number, requests an SMS code, then
 * either logs in or binds the phone to the current account, depending on whether the user data
 * held by LoginEntry says a bind is needed. SMS requests and logins start on the safe endpoints,
 * and switch to the image-code endpoints when the server answers with code 28001 or 28002, which
 * clears isSafe. Every successful path saves the login type and last login message in LoginLibSp,
 * pushes the user info into LoginEntry's user live data, reports the result and finishes the
 * activity. One-key, WeChat and QQ entries share the screen, and each is gated by the privacy
 * checkbox through PrivacyDialog. onCreate must set mBinding, mProperty and mLastLoginMsg before
 * initView runs, because initView reads all three.
 */
package com.bravotra.loginandpaylib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.config.LoginLibProperty;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.databinding.LoginlibActivityPhoneLoginBinding;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.entity.local.OneKeyLoginState;
import com.bravotra.loginandpaylib.entity.response.BaseResponse;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.entity.response.VerifyImageResp;
import com.bravotra.loginandpaylib.listener.OnThirdLoginListener;
import com.bravotra.loginandpaylib.listener.OneKeyInitListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.network.repository.LoginRepository;
import com.bravotra.loginandpaylib.ui.view.PrivacyDialog;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bravotra.loginandpaylib.utils.SpannableStringUtils;
import com.bravotra.loginandpaylib.utils.ToastUtil;

/**
 * 手机号登录界面
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PhoneLoginActivity";

    /**
     * Holds the most recently shown privacy dialog so onDestroy can dismiss it; each
     * showPolicyCheckNotice call replaces it.
     */
    private PrivacyDialog mPrivacyDialog;

    /**
     * Styling resources, agreement URLs and third-party app ids, read from LoginEntry once in
     * onCreate and used throughout initView.
     */
    private LoginLibProperty mProperty;

    /**
     * Last successful login read from LoginLibSp; its type picks which entry shows the last-login
     * tag and whether the phone field is prefilled.
     */
    private LastLoginMsg mLastLoginMsg;

    private LoginlibActivityPhoneLoginBinding mBinding;

    /**
     * 是否使用了安全登录接口
     */
    private boolean isSafe = true;

    /**
     * True from startCountDown until the timer's onFinish; updateUIState reads it so that typing
     * during the countdown cannot re-enable the get-code button.
     */
    private boolean countdownRunning;
    /**
     * Kept so onDestroy can cancel the timer; a new timer is assigned on every successful SMS
     * request.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 绑定手机号
     */
    private void bindPhone(String phone, String msgCode, String imgCode) {
        showLoading();
        // The bind request is sent with the SMS code and the image code, which may be empty when
        // the image-code row was never shown.
        LoginRepository.getInstance().bindPhone(phone, msgCode, imgCode).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
                // A transport failure reports the throwable text under the bind endpoint and then
                // offers the bind-failed dialog.
                onLoginResult(false, LoginType.PHONE, "api/v4/virtualactbind", throwableToString(t));
                showBindFailedDialog();
            }

            @Override
            public void onSuccess(RequestWrapper<LoginResp> resp) {
                hideLoading();
                LoginResp loginResp = resp.data;
                // A successful bind does not finish the screen by itself; it fetches the profile
                // with the returned username and token, and memprofile completes the login.
                if (loginResp.isSuccess()) {
                    // 绑定成功
                    memprofile(loginResp.getUserinfo().getUsername(), loginResp.getUserinfo().getUsertoken());
                } else {
                    // Each known code shows a specific toast and any other code shows the
                    // bind-failed dialog; in every case the failure is reported afterwards with
                    // the raw JSON and the parsed response.
                    switch (loginResp.getCode()) {
                        case 18402:
                            // 验证码错误
                            ToastUtil.show(R.string.loginlib_img_code_error);
                            break;
                        case -24001:
                        case 19310:
                        case 19311:
                        case 19313:
                            // 短信验证码错误
                            ToastUtil.show(R.string.loginlib_sms_code_error);
                            break;
                        case 19312:
                            ToastUtil.show(R.string.loginlib_img_code_error);
                            break;
                        default:
                            showBindFailedDialog();
                    }
                    onLoginResult(false, LoginType.PHONE, "api/v4/virtualactbind", resp.json, loginResp);
                }
            }
        });
    }

    private void initView() {
        // A single watcher is shared by the phone, image-code and SMS-code fields, so any edit in
        // any of them recomputes both button states and the clear icons.
        TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateUIState();
            }
        };

        // Every colour and drawable below comes from the host-supplied property, which lets the
        // host restyle the screen without changing the layout.
        mBinding.ivClose.setImageResource(mProperty.getBackBtnResId());

        // The "last login" banner appears only when the previous login was by phone, and it shows
        // the stored nick name.
        if (mLastLoginMsg.getLoginType() == LoginType.PHONE) {
            mBinding.tvLastLoginMsg.setVisibility(View.VISIBLE);
            mBinding.tvLastLoginMsg.setBackgroundResource(mProperty.getLastMsgBgResId());
            mBinding.tvLastLoginMsg.setTextColor(getResources().getColor(mProperty.getLastMsgTextColor()));
            mBinding.tvLastLoginMsg.setText(getString(R.string.loginlib_last_login_nick_name, mLastLoginMsg.getNickName()));
        } else {
            mBinding.tvLastLoginMsg.setVisibility(View.GONE);
        }

        mBinding.etPhone.addTextChangedListener(textWatcher);
        mBinding.etImgCode.addTextChangedListener(textWatcher);
        mBinding.etCode.addTextChangedListener(textWatcher);

        // 如果上次是手机号码登录，展示手机号码
        if (mLastLoginMsg.getLoginType() == LoginType.PHONE) {
            // After a phone login, LastLoginMsg is built from the username, so this field receives
            // the account name stored at that login; setting the text also fires the watcher and
            // updates the button states.
            mBinding.etPhone.setText(mLastLoginMsg.getNickName());
        }

        mBinding.pageBg.setBackgroundResource(mProperty.getPageBgResId());

        mBinding.tvLoginTitle.setTextColor(getResources().getColor(mProperty.getPhonePageTitleTextColor()));

        // When the current user still needs a bind, a hint from the property is shown;
        // processPhoneLogin then routes the submit to bindPhone instead of a login.
        if (LoginEntry.getInstance().getUserLiveData().needBind()) {
            mBinding.tvVipHint.setVisibility(View.VISIBLE);
            mBinding.tvVipHint.setText(mProperty.getVipHintText());
            mBinding.tvVipHint.setTextColor(getResources().getColor(mProperty.getVipHintTextColor()));
        } else {
            mBinding.tvVipHint.setVisibility(View.GONE);
        }

        mBinding.etPhone.setTextColor(getResources().getColor(mProperty.getPhonePageInputTextColor()));
        mBinding.etPhone.setHintTextColor(getResources().getColor(mProperty.getPhonePageInputHintTextColor()));

        mBinding.etImgCode.setTextColor(getResources().getColor(mProperty.getPhonePageInputTextColor()));
        mBinding.etImgCode.setHintTextColor(getResources().getColor(mProperty.getPhonePageInputHintTextColor()));

        mBinding.etCode.setTextColor(getResources().getColor(mProperty.getPhonePageInputTextColor()));
        mBinding.etCode.setHintTextColor(getResources().getColor(mProperty.getPhonePageInputHintTextColor()));

        // The disabled state spec comes first, so a disabled get-code button takes the input hint
        // colour and an enabled one takes the privacy click colour.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}},
                new int[]{
                        getResources().getColor(mProperty.getPhonePageInputHintTextColor()),
                        getResources().getColor(mProperty.getPrivacyClickColor())
                }
        );
        mBinding.tvGetCode.setTextColor(colorStateList);

        mBinding.tvLogin.setBackgroundResource(mProperty.getLogBtnResId());

        mBinding.tvLogin.setTextColor(getResources().getColor(mProperty.getLogBtnTextColor()));

        // The checkbox drawable is set as the background, so the look of the checked state comes
        // entirely from the host's drawable.
        Drawable checkDrawable = ContextCompat.getDrawable(this, mProperty.getPrivacyCbResId());
        mBinding.cbAuth.setBackground(checkDrawable);
        SpannableStringUtils.setPrivacyText(this, mBinding.tvAgreement, mProperty.getUserAgreementUrl(), mProperty.getPrivacyUrl(), mProperty.getPrivacyColor(), mProperty.getPrivacyClickColor());

        // 设置文本联系客服
        SpannableStringUtils.setContactServiceTxt(this, mBinding.otherLogin.tvContactService, mProperty.getPrivacyColor(), mProperty.getPrivacyClickColor());

        mBinding.otherLogin.tvOtherLogin.setTextColor(getResources().getColor(mProperty.getOtherLoginTextColor()));
        mBinding.otherLogin.dividerLeft.setBackgroundColor(getResources().getColor(mProperty.getOtherLoginTextColor()));
        mBinding.otherLogin.dividerRight.setBackgroundColor(getResources().getColor(mProperty.getOtherLoginTextColor()));

        mBinding.otherLogin.ivWechatLogin.setLoginMethodIcon(mProperty.getWechatResId());
        mBinding.otherLogin.ivQqLogin.setLoginMethodIcon(mProperty.getQqtResId());
        mBinding.otherLogin.ivPhoneLogin.setLoginMethodIcon(mProperty.getPhoneResId());

        // 上次登录
        if (mLastLoginMsg.getLoginType() == LoginType.ONE_KEY) {
            mBinding.otherLogin.ivOneKeyLogin.setLastLoginTagVisible(true);
            mBinding.otherLogin.ivOneKeyLogin.setLastLoginTag(mProperty.getLastTagResId());
        } else if (mLastLoginMsg.getLoginType() == LoginType.WX) {
            mBinding.otherLogin.ivWechatLogin.setLastLoginTagVisible(true);
            mBinding.otherLogin.ivWechatLogin.setLastLoginTag(mProperty.getLastTagResId());
        } else if (mLastLoginMsg.getLoginType() == LoginType.QQ) {
            mBinding.otherLogin.ivQqLogin.setLastLoginTagVisible(true);
            mBinding.otherLogin.ivQqLogin.setLastLoginTag(mProperty.getLastTagResId());
        }

        // The one-key entry is visible only when one-key login was initialised elsewhere; the flag
        // is read once, when the view is built.
        if (OneKeyLoginState.initOneKeyLogin) {
            mBinding.otherLogin.ivOneKeyLogin.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherLogin.ivOneKeyLogin.setVisibility(View.GONE);
        }

        // WeChat and QQ entries are made visible only when their app id is set; otherwise they
        // keep the visibility defined in the layout.
        if (mProperty.getWechatAppId() != null) {
            mBinding.otherLogin.ivWechatLogin.setVisibility(View.VISIBLE);
        }

        if (mProperty.getQqAppId() != null) {
            mBinding.otherLogin.ivQqLogin.setVisibility(View.VISIBLE);
        }

        // All clickable views share this activity as the listener, and onClick tells them apart by
        // view id.
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.ivImageCode.setOnClickListener(this);
        mBinding.ivClearPhone.setOnClickListener(this);
        mBinding.ivClearMsgCode.setOnClickListener(this);

        mBinding.otherLogin.ivOneKeyLogin.setOnClickListener(this);
        mBinding.otherLogin.ivWechatLogin.setOnClickListener(this);
        mBinding.otherLogin.ivQqLogin.setOnClickListener(this);
        mBinding.otherLogin.ivPhoneLogin.setOnClickListener(this);
    }

    /**
     * 判断手机号码是否正确
     */
    private boolean isMobileNO(String mobiles) {
        // Null and empty input are rejected before the regex runs.
        if (TextUtils.isEmpty(mobiles)) return false;
        // matches requires the whole string to fit: 11 digits, the first a 1 and the second 3 to
        // 9; for example "13812345678" passes, while "12812345678" and the 12-character "
        // 13812345678" fail.
        String telRegex = "[1][3456789]\\d{9}";
        return mobiles.matches(telRegex);
    }

    /**
     * 从服务器拉取用户信息
     */
    private void memprofile(String userName, String token) {
        showLoading();
        // Called after a successful bind; it loads the full user info with the bind response's
        // username and token.
        LoginRepository.getInstance().memprofile(userName, token).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
                onLoginResult(false, LoginType.PHONE, "api/v4/memprofile", throwableToString(t));
                // The error string is filled with an empty code, because a transport failure has
                // no server code.
                ToastUtil.show(getString(R.string.loginlib_login_error, ""));
            }

            @Override
            public void onSuccess(RequestWrapper<LoginResp> resp) {
                hideLoading();
                LoginResp profile = resp.data;
                // The success branch matches the login handlers: it stores the type and the last
                // login message, publishes the user info and then finishes, so observers of the
                // live data see the user before the screen closes.
                if (profile.isSuccess()) {
                    LoginType loginType = LoginType.PHONE;
                    LoginLibSp.putLoginType(loginType);
                    LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, profile.getUserinfo().getHead_portrait(), profile.getUserinfo().getUsername()));
                    LoginEntry.getInstance().getUserLiveData().setValue(profile.getUserinfo());
                    onLoginResult(true, loginType, "api/v4/memprofile", "\u767b\u5f55\u6b63\u5e38");
                    finish();
                } else {
                    onLoginResult(false, LoginType.PHONE, "api/v4/memprofile", resp.json, profile);
                    // A server-side failure shows its numeric code inside the error string, for
                    // example code 5 formats as "5".
                    ToastUtil.show(getString(R.string.loginlib_login_error, "" + profile.getCode()));
                }
            }
        });

    }

    private void processGetSms() {
        // Unlike processPhoneLogin, these values are not trimmed, so a phone number with
        // surrounding spaces fails isMobileNO here.
        String phone = mBinding.etPhone.getText().toString();
        String imgCode = mBinding.etImgCode.getText().toString();
        if (!isMobileNO(phone)) {
            ToastUtil.show(R.string.loginlib_invalid_account);
            return;
        }

        showLoading();

        // isSafe picks the endpoint; the safe call sends only the phone, and the fallback call
        // also sends the typed image code.
        if (isSafe) {
            LoginRepository.getInstance().safeSmsVerify(phone).subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse resp) {
                    hideLoading();
                    if (resp.isSuccess()) {
                        // The button is disabled at once, before the first tick, so a second tap
                        // cannot send another request.
                        mBinding.tvGetCode.setEnabled(false);
                        startCountDown();
                    } else {
                        switch (resp.getCode()) {
                            case 28001:
                            case 28002:
                                // 改用图形验证码
                                ToastUtil.show(R.string.loginlib_input_img_code);
                                // Clearing isSafe is permanent for this activity: later SMS
                                // requests use unsafeSmsVerify, logins use unsafePhoneLogin, and
                                // updateUIState now requires a non-empty image code.
                                isSafe = false;
                                showImgCode();
                                requestImageCode();
                                break;
                            case 10061:
                                ToastUtil.show(R.string.loginlib_too_often);
                                break;
                            default:
                                ToastUtil.show(R.string.loginlib_get_sms_code_failed);
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // On a transport failure in the safe path only the loading indicator is
                    // hidden, and the button stays enabled for a retry.
                    hideLoading();
                }
            });
        } else {
            // Reached only after a 28001 or 28002 answer has switched the screen to image codes.
            LoginRepository.getInstance().unsafeSmsVerify(phone, imgCode).subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse resp) {
                    hideLoading();
                    if (resp.isSuccess()) {
                        mBinding.tvGetCode.setEnabled(false);
                        startCountDown();
                    } else {
                        switch (resp.getCode()) {
                            case 18006:
                                ToastUtil.show(R.string.loginlib_img_code_error);
                                break;
                            case 18005:
                            case 18008:
                                ToastUtil.show(getString(R.string.loginlib_login_error, "" + resp.getCode()));
                                break;
                            case 19001:
                                // 图形验证码错误
                                ToastUtil.show(R.string.loginlib_img_code_error);
                                break;
                            case 10061:
                                ToastUtil.show(R.string.loginlib_too_often);
                                break;
                            default:
                                ToastUtil.show(R.string.loginlib_get_sms_code_failed);
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    hideLoading();
                    ToastUtil.show(getString(R.string.loginlib_login_error, ""));
                }
            });
        }

    }

    private void processPhoneLogin() {
        // The inputs are trimmed before validation and sending.
        String phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        String imgCode = mBinding.etImgCode.getText().toString().trim();
        if (!isMobileNO(phone)) {
            ToastUtil.show(R.string.loginlib_invalid_account);
            return;
        }
        // A needed bind takes priority over the login mode; bindPhone is used whether or not
        // isSafe is set.
        if (LoginEntry.getInstance().getUserLiveData().needBind()) {
            // 调用绑定手机号的接口
            bindPhone(phone, code, imgCode);
        } else {
            if (isSafe) {
                safePhoneLogin(phone, code);
            } else {
                unsafePhoneLogin(phone, code, imgCode);
            }
        }
    }

    /**
     * qq登录
     */
    private void qqLogin() {
        // QQ delivers its result through onActivityResult, which this activity forwards to the QQ
        // helper; the listener only closes the screen on success.
        LoginEntry.getInstance().getQqHelper().qqLogin(this, new OnThirdLoginListener() {
            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    /**
     * 请求图形验证码
     */
    private void requestImageCode() {
        showLoading();
        // The returned image is shown in place of the previous one, so tapping the image asks for
        // a new code.
        LoginRepository.getInstance().getImgVerify(173, 76, 4, 36)
                .subscribe(new BaseObserver<VerifyImageResp>() {
                    @Override
                    public void onSuccess(VerifyImageResp resp) {
                        hideLoading();
                        if (resp.isSuccess()) {
                            // Takes the second comma-separated part of the message as Base64, as
                            // in a data URI, and decodes it to a bitmap; a non-success response
                            // leaves the old image in place.
                            byte[] imageBytes = Base64.decode(resp.getMessage().split(",")[1], Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            mBinding.ivImageCode.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Safe login sends only the phone and the SMS code; no image code is involved.
     */
    private void safePhoneLogin(String phone, String msgCode) {
        showLoading();
        LoginRepository.getInstance().safePhoneLogin(phone, msgCode).subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {

            @Override
            public void onSuccess(RequestWrapper<LoginResp> resp) {
                hideLoading();
                LoginResp loginResp = resp.data;
                // The success branch stores state, publishes the user and finishes, in the same
                // order as memprofile and unsafePhoneLogin.
                if (loginResp.isSuccess()) {
                    LoginType loginType = LoginType.PHONE;
                    LoginLibSp.putLoginType(loginType);
                    LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, loginResp.getUserinfo().getHead_portrait(), loginResp.getUserinfo().getUsername()));
                    LoginEntry.getInstance().getUserLiveData().setValue(loginResp.getUserinfo());
                    onLoginResult(true, loginType, "api/v4/safloginquick", "\u767b\u5f55\u6b63\u5e38");
                    finish();
                } else {
                    // Some codes show two toasts in a row; every non-success code is then reported
                    // once after the switch.
                    switch (loginResp.getCode()) {
                        case 18541:
                            ToastUtil.show(R.string.loginlib_img_code_error);
                            break;
                        case 18542:
                        case 19311:
                        case 19313:
                            ToastUtil.show(R.string.loginlib_sms_code_error);
                            ToastUtil.show(R.string.loginlib_sms_has_been_used);
                            break;
                        case 12060:
                            ToastUtil.show(R.string.loginlib_sms_has_been_used);
                            break;
                        case 12007:
                        case -24001:
                            ToastUtil.show(R.string.loginlib_sms_code_error);
                            ToastUtil.show(R.string.loginlib_sms_has_been_used);
                            break;
                        case 19312:
                            ToastUtil.show(R.string.loginlib_img_code_error);
                            break;
                        default:
                            ToastUtil.show(getString(R.string.loginlib_login_error, "" + loginResp.getCode()));
                            break;
                    }
                    onLoginResult(false, LoginType.PHONE, "api/v4/safloginquick", resp.json, loginResp);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
                // Transport failures report the throwable text under the safe login endpoint and
                // show the error string without a code.
                onLoginResult(false, LoginType.PHONE, "api/v4/safloginquick", throwableToString(t));
                ToastUtil.show(getString(R.string.loginlib_login_error, ""));
            }
        });
    }

    private void showImgCode() {
        // Only the row is shown here; the caller requests the image separately.
        mBinding.llImg.setVisibility(View.VISIBLE);
    }

    /**
     * 显示隐私协议对话框
     */
    private void showPolicyCheckNotice(PrivacyDialog.ShowType showType, boolean isToLogin, final LoginType loginType) {
        // The confirm callback repeats the action that was blocked, picked by loginType.
        mPrivacyDialog = new PrivacyDialog(PhoneLoginActivity.this, showType, isToLogin, new PrivacyDialog.OnClickOkListener() {
            @Override
            public void onClickOk(PrivacyDialog.ShowType type) {
                // For non-PHONE dialog types, confirming also ticks the checkbox, so later taps
                // pass the check directly.
                if (type != PrivacyDialog.ShowType.PHONE) {
                    mBinding.cbAuth.setChecked(true);
                }
                if (loginType == LoginType.WX) {
                    wechatLogin();
                } else if (loginType == LoginType.QQ) {
                    qqLogin();
                } else if (loginType == LoginType.ONE_KEY) {
                    toOneKeyLogin();
                } else if (loginType == LoginType.PHONE) {
                    processPhoneLogin();
                } else {
                    // A null loginType comes from the get-code button, so confirming the dialog
                    // requests the SMS code.
                    processGetSms();
                }
            }
        });
        mPrivacyDialog.showDialog();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startCountDown() {
        countdownRunning = true;
        // Runs 60 seconds with a one-second tick; the label shows whole seconds left, for example
        // 42300 ms left formats as 42.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button off even if updateUIState ran between
                // ticks.
                mBinding.tvGetCode.setEnabled(false);
                mBinding.tvGetCode.setText(getString(R.string.loginlib_after_the_second_resend, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the button is re-enabled, so the next updateUIState
                // call will not switch it off again.
                countdownRunning = false;
                mBinding.tvGetCode.setEnabled(true);
                mBinding.tvGetCode.setText(R.string.loginlib_get_code);
            }
        }.start();
    }

    /**
     * Routes each login method through the agreement check: WeChat, QQ and phone open the NORMAL
     * dialog when cbAuth is unticked and go straight to the login otherwise.
     */
    private void startNext(LoginType loginType, boolean isToLogin) {
        if (loginType == LoginType.WX) {
            if (!mBinding.cbAuth.isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, isToLogin, loginType);
            } else {
                // 微信登录
                wechatLogin();
            }
        } else if (loginType == LoginType.QQ) {
            if (!mBinding.cbAuth.isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, isToLogin, loginType);
            } else {
                // QQ登录
                qqLogin();
            }
        } else if (loginType == LoginType.PHONE) {
            if (mBinding.cbAuth.isChecked()) {
                // 手机号登录
                processPhoneLogin();
            } else {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, isToLogin, LoginType.PHONE);
            }
        } else if (loginType == LoginType.ONE_KEY) {
            // One-key reads isChecked from the library property rather than cbAuth; when it
            // returns true, the PHONE-type dialog is shown, which leaves cbAuth unchanged on
            // confirm.
            if (LoginEntry.getInstance().getProperty().isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.PHONE, isToLogin, loginType);
            } else {
                // 一键登录
                toOneKeyLogin();
            }
        }

    }

    private void toOneKeyLogin() {
        // The listener is registered before startLogin, so the helper can close this screen when
        // one-key login ends.
        LoginEntry.getInstance().getOneKeyLoginHelper().setOneKeyInitListener(new OneKeyInitListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        LoginEntry.getInstance().getOneKeyLoginHelper().startLogin(this);
    }

    /**
     * The fallback login sends the phone, the SMS code and the image code together.
     */
    private void unsafePhoneLogin(String phone, String msgCode, String imgCode) {
        showLoading();
        LoginRepository.getInstance().unsafePhoneLogin(phone, msgCode, imgCode)
                .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
                    @Override
                    public void onSuccess(RequestWrapper<LoginResp> resp) {
                        hideLoading();
                        LoginResp loginResp = resp.data;
                        if (loginResp.isSuccess()) {
                            LoginType loginType = LoginType.PHONE;
                            LoginLibSp.putLoginType(loginType);
                            LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, loginResp.getUserinfo().getHead_portrait(), loginResp.getUserinfo().getUsername()));
                            LoginEntry.getInstance().getUserLiveData().setValue(loginResp.getUserinfo());
                            onLoginResult(true, loginType, "api/v4/loginquick", "\u767b\u5f55\u6b63\u5e38");
                            finish();
                        } else {
                            // Each code shows its own toast, and each branch, including the
                            // default, reports the failure with the raw JSON and the parsed
                            // response.
                            switch (loginResp.getCode()) {
                                case 18018:
                                    ToastUtil.show(R.string.loginlib_img_code_error);
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                                    break;
                                case 18019:
                                    ToastUtil.show(R.string.loginlib_sms_code_error);
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                                    break;
                                case 19004:
                                    // 图形和短信验证码错误
                                    ToastUtil.show(R.string.loginlib_sms_img_code_error);
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                                    break;
                                case 12060:
                                    ToastUtil.show(R.string.loginlib_sms_has_been_used);
                                    ToastUtil.show(getString(R.string.loginlib_login_error, "" + loginResp.getCode()));
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                                    break;
                                case 12007:
                                    // 短信验证码错误
                                    ToastUtil.show(R.string.loginlib_sms_code_error);
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                                    break;
                                default:
                                    ToastUtil.show(getString(R.string.loginlib_login_error, "" + loginResp.getCode()));
                                    onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", resp.json, loginResp);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideLoading();
                        // Transport failures report the throwable text under the fallback login
                        // endpoint.
                        onLoginResult(false, LoginType.PHONE, "api/v4/loginquick", throwableToString(t));
                        ToastUtil.show(getString(R.string.loginlib_login_error, ""));
                    }
                });
    }

    /**
     * Recomputes which buttons are enabled from the current field text; it runs on every edit
     * through the shared watcher.
     */
    private void updateUIState() {
        String phone = mBinding.etPhone.getText().toString();
        String imgCode = mBinding.etImgCode.getText().toString();
        String code = mBinding.etCode.getText().toString();
        // Only the length is checked here, for example 11 characters of any kind; the full check
        // in isMobileNO runs when the user taps a button.
        boolean isPhoneRight = !TextUtils.isEmpty(phone) && phone.length() == 11;
        // In image-code mode, an empty image code disables both buttons, because isAllRight
        // depends on isPhoneRight.
        if (!isSafe && TextUtils.isEmpty(imgCode)) isPhoneRight = false;
        boolean isAllRight = isPhoneRight && !TextUtils.isEmpty(code);
        // The get-code button stays disabled while the countdown runs, whatever the input.
        mBinding.tvGetCode.setEnabled(isPhoneRight && !countdownRunning);
        mBinding.tvLogin.setEnabled(isAllRight);

        // The clear icons appear only when their field has text; the image-code field has no clear
        // icon.
        if (phone.isEmpty()) {
            mBinding.ivClearPhone.setVisibility(View.GONE);
        } else {
            mBinding.ivClearPhone.setVisibility(View.VISIBLE);
        }

        if (code.isEmpty()) {
            mBinding.ivClearMsgCode.setVisibility(View.GONE);
        } else {
            mBinding.ivClearMsgCode.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // The listener only closes the screen when WeChat reports success.
        LoginEntry.getInstance().getWechatHelper().wechatLogin(new OnThirdLoginListener() {
            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the QQ helper so a pending QQ login can complete; super runs
        // first.
        LoginEntry.getInstance().getQqHelper().onActivityResultData(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_login) {
            // The isToLogin argument is passed on to PrivacyDialog: true for phone, WeChat and QQ,
            // false for get-code and one-key.
            startNext(LoginType.PHONE, true);
        } else if (id == R.id.tv_get_code) {
            // The get-code button needs the agreement ticked; otherwise the dialog opens with a
            // null type, and confirming it requests the SMS code.
            if (!mBinding.cbAuth.isChecked()) {
                // 弹出隐私政策审核的对话框
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, false, null);
            } else {
                processGetSms();
            }
        } else if (id == R.id.iv_image_code) {
            // 请求图片验证码的图片
            requestImageCode();
        } else if (id == R.id.iv_clear_phone) {
            // Clearing the field fires the shared watcher, which hides the clear icon and disables
            // the buttons.
            mBinding.etPhone.setText("");
        } else if (id == R.id.iv_clear_msg_code) {
            mBinding.etCode.setText("");
        } else if (id == R.id.iv_one_key_login) {
            // 一键登录
            startNext(LoginType.ONE_KEY, false);
        } else if (id == R.id.iv_wechat_login) {
            // 微信登录
            startNext(LoginType.WX, true);
        } else if (id == R.id.iv_qq_login) {
            // qq登录
            startNext(LoginType.QQ, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView and before initView, since initView reads
        // only through mBinding.
        mBinding = LoginlibActivityPhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mProperty = LoginEntry.getInstance().getProperty();
        // Read after the binding is inflated; initView needs both this value and the property to
        // style the views.
        mLastLoginMsg = LoginLibSp.getLastLoginMsg();
        initView();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy; a running countdown is cancelled the same way.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
            mPrivacyDialog = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
