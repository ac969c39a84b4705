/*
 * Shows a login screen shaped by the method stored from the last login. A WX or QQ last login gets
 * a main button that repeats that method, plus the saved nickname. Any other type gets a one-key
 * button. onCreate inflates the binding and reads the shared property before initView styles every
 * view from them. Clicks go through startNext, which checks the agreement checkbox or the
 * configured isChecked flag, may show PrivacyDialog first, and then calls the WeChat, QQ or
 * one-key helper, whose callback finishes this screen. onActivityResult forwards results to the QQ
 * helper, and onDestroy closes any open privacy dialog.
 */
package com.bravotra.loginandpaylib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.config.LoginLibProperty;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.databinding.LoginlibActivityThirdLoginBinding;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.listener.OnThirdLoginListener;
import com.bravotra.loginandpaylib.listener.OneKeyInitListener;
import com.bravotra.loginandpaylib.ui.view.PrivacyDialog;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bravotra.loginandpaylib.utils.SpannableStringUtils;

public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once when the object is built, before onCreate. Its login type drives the layout and
     * every click branch for the life of the screen.
     */
    private final LastLoginMsg mLastLoginMsg = LoginLibSp.getLastLoginMsg();
    private LoginLibProperty mProperty;
    private LoginlibActivityThirdLoginBinding mBinding;
    /**
     * Holds only the latest dialog, because each showPolicyCheckNotice call replaces it. onDestroy
     * uses it to dismiss a dialog that is still open.
     */
    private PrivacyDialog mPrivacyDialog;

    /**
     * Must run after onCreate has set mBinding and mProperty. Every style value comes from
     * mProperty.
     */
    private void initView() {
        mBinding.pageBg.setBackgroundResource(mProperty.getPageBgResId());
        mBinding.ivClose.setImageResource(mProperty.getBackBtnResId());
        // The configured logo shows until the head URL loads, and the loaded image is cropped to a
        // circle.
        Glide.with(this)
                .load(mLastLoginMsg.getHeadUrl())
                .placeholder(mProperty.getLogoImgResId())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(mBinding.ivHead);
        // The nickname row appears only when the last login was WX or QQ.
        if (mLastLoginMsg.getLoginType() == LoginType.WX || mLastLoginMsg.getLoginType() == LoginType.QQ) {
            mBinding.tvNickName.setVisibility(View.VISIBLE);
            mBinding.tvNickName.setText(mLastLoginMsg.getNickName());
            mBinding.tvNickName.setTextColor(getResources().getColor(mProperty.getNumberColor()));
        } else {
            mBinding.tvNickName.setVisibility(View.GONE);
        }
        // The VIP hint depends on the user live data's needBind, not on the last login type.
        if (LoginEntry.getInstance().getUserLiveData().needBind()) {
            mBinding.tvVipHint.setVisibility(View.VISIBLE);
            mBinding.tvVipHint.setText(mProperty.getVipHintText());
            mBinding.tvVipHint.setTextColor(getResources().getColor(mProperty.getVipHintTextColor()));
        } else {
            mBinding.tvVipHint.setVisibility(View.GONE);
        }

        // Same WX/QQ test as the nickname. The bubble text puts the nickname into a formatted
        // string resource.
        if (mLastLoginMsg.getLoginType() == LoginType.WX || mLastLoginMsg.getLoginType() == LoginType.QQ) {
            mBinding.tvLastLoginMsg.setVisibility(View.VISIBLE);
            mBinding.tvLastLoginMsg.setBackgroundResource(mProperty.getLastMsgBgResId());
            mBinding.tvLastLoginMsg.setTextColor(getResources().getColor(mProperty.getLastMsgTextColor()));
            mBinding.tvLastLoginMsg.setText(getString(R.string.loginlib_last_login_nick_name, mLastLoginMsg.getNickName()));
        } else {
            mBinding.tvLastLoginMsg.setVisibility(View.GONE);
        }
        mBinding.tvLogin.setTextColor(getResources().getColor(mProperty.getLogBtnTextColor()));
        Drawable checkDrawable = ContextCompat.getDrawable(this, mProperty.getPrivacyCbResId());
        mBinding.cbAuth.setBackground(checkDrawable);
        SpannableStringUtils.setPrivacyText(this, mBinding.tvAgreement, mProperty.getUserAgreementUrl(), mProperty.getPrivacyUrl(), mProperty.getPrivacyColor(), mProperty.getPrivacyClickColor());
        SpannableStringUtils.setContactServiceTxt(this, mBinding.otherLogin.tvContactService, mProperty.getPrivacyColor(), mProperty.getPrivacyClickColor());
        mBinding.otherLogin.tvOtherLogin.setTextColor(getResources().getColor(mProperty.getOtherLoginTextColor()));
        mBinding.otherLogin.dividerLeft.setBackgroundColor(getResources().getColor(mProperty.getOtherLoginTextColor()));
        mBinding.otherLogin.dividerRight.setBackgroundColor(getResources().getColor(mProperty.getOtherLoginTextColor()));
        mBinding.otherLogin.ivWechatLogin.setLoginMethodIcon(mProperty.getWechatResId());
        mBinding.otherLogin.ivQqLogin.setLoginMethodIcon(mProperty.getQqtResId());
        mBinding.otherLogin.ivPhoneLogin.setLoginMethodIcon(mProperty.getPhoneResId());
        // Chooses the main button mode. Each show method hides the icon for the method the main
        // button already covers and reveals the other configured icons. PHONE, or any other type,
        // falls to one-key.
        if (mLastLoginMsg.getLoginType() == LoginType.WX) {
            showWechatLogin();
        } else if (mLastLoginMsg.getLoginType() == LoginType.QQ) {
            showQQLogin();
        } else {
            showOneKeyLogin();
        }
        // PHONE gets the one-key main button above, so this tag marks the phone icon as the method
        // used last time.
        if (mLastLoginMsg.getLoginType() == LoginType.PHONE) {
            mBinding.otherLogin.ivPhoneLogin.setLastLoginTagVisible(true);
            mBinding.otherLogin.ivPhoneLogin.setLastLoginTag(mProperty.getLastTagResId());
        }
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.otherLogin.ivWechatLogin.setOnClickListener(this);
        mBinding.otherLogin.ivQqLogin.setOnClickListener(this);
        mBinding.otherLogin.ivPhoneLogin.setOnClickListener(this);
    }

    /**
     * Only onSuccess is overridden here, so this screen closes only when the QQ helper reports
     * success.
     */
    private void qqLogin() {
        LoginEntry.getInstance().getQqHelper().qqLogin(this, new OnThirdLoginListener() {
            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    /**
     * One-key mode hides the agreement row. The WeChat and QQ icons appear only when their app id
     * is set, and the phone icon is always made visible.
     */
    private void showOneKeyLogin() {
        mBinding.linearAgreement.setVisibility(View.GONE);
        mBinding.tvLogin.setText(R.string.loginlib_onkey_login);
        mBinding.tvLogin.setBackgroundResource(mProperty.getLogBtnResId());
        if (mProperty.getWechatAppId() != null) {
            mBinding.otherLogin.ivWechatLogin.setVisibility(View.VISIBLE);
        }
        if (mProperty.getQqAppId() != null) {
            mBinding.otherLogin.ivQqLogin.setVisibility(View.VISIBLE);
        }
        mBinding.otherLogin.ivPhoneLogin.setVisibility(View.VISIBLE);
    }

    /**
     * When the user accepts, the dialog runs the chosen login directly and skips the checkbox
     * test. NORMAL acceptance also ticks the checkbox, while PHONE leaves it unchanged. loginType
     * ONE_KEY or PHONE ends in toOneKeyLogin.
     */
    private void showPolicyCheckNotice(PrivacyDialog.ShowType showType, boolean isToLogin, LoginType loginType) {
        mPrivacyDialog = new PrivacyDialog(this, showType, isToLogin, new PrivacyDialog.OnClickOkListener() {
            @Override
            public void onClickOk(PrivacyDialog.ShowType showType) {
                if (showType != PrivacyDialog.ShowType.PHONE) {
                    mBinding.cbAuth.setChecked(true);
                }
                if (loginType == LoginType.WX) {
                    wechatLogin();
                } else if (loginType == LoginType.QQ) {
                    qqLogin();
                } else {
                    toOneKeyLogin();
                }
            }
        });
        mPrivacyDialog.showDialog();
    }

    /**
     * QQ mode shows the agreement row and hides the QQ icon, because the main button already
     * starts QQ. The phone icon appears only when a one-key token is configured.
     */
    private void showQQLogin() {
        mBinding.linearAgreement.setVisibility(View.VISIBLE);
        mBinding.tvLogin.setText(R.string.loginlib_qq_login);
        mBinding.tvLogin.setBackgroundResource(R.drawable.loginlib_shape_qq_btn);
        if (mProperty.getWechatAppId() != null) {
            mBinding.otherLogin.ivWechatLogin.setVisibility(View.VISIBLE);
        }
        mBinding.otherLogin.ivQqLogin.setVisibility(View.GONE);
        if (mProperty.getOneKeyToken() != null) {
            mBinding.otherLogin.ivPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showQQLogin with the roles swapped. WeChat is the main button, and the QQ icon
     * depends on the QQ app id.
     */
    private void showWechatLogin() {
        mBinding.linearAgreement.setVisibility(View.VISIBLE);
        mBinding.tvLogin.setText(R.string.loginlib_wx_login);
        mBinding.tvLogin.setBackgroundResource(R.drawable.loginlib_shape_wx_btn);
        mBinding.otherLogin.ivWechatLogin.setVisibility(View.GONE);
        if (mProperty.getQqAppId() != null) {
            mBinding.otherLogin.ivQqLogin.setVisibility(View.VISIBLE);
        }
        if (mProperty.getOneKeyToken() != null) {
            mBinding.otherLogin.ivPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ThirdLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * WX and QQ require the agreement checkbox, or the consent dialog is shown first. Any other
     * type goes to one-key. isToLogin passes straight through to the dialog.
     */
    private void startNext(LoginType loginType, boolean isToLogin) {
        if (loginType == LoginType.WX) {
            if (!mBinding.cbAuth.isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, isToLogin, loginType);
            } else {
                wechatLogin();
            }
        } else if (loginType == LoginType.QQ) {
            if (!mBinding.cbAuth.isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, isToLogin, loginType);
            } else {
                qqLogin();
            }
        } else {
            // Here the configured isChecked property decides, not the on-screen checkbox. When it
            // is true, the PHONE-type dialog is shown before one-key login.
            if (LoginEntry.getInstance().getProperty().isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.PHONE, isToLogin, loginType);
            } else {
                toOneKeyLogin();
            }
        }
    }

    /**
     * The listener is registered before startLogin, so the helper's onFinish can close this
     * screen.
     */
    private void toOneKeyLogin() {
        LoginEntry.getInstance().getOneKeyLoginHelper().setOneKeyInitListener(new OneKeyInitListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        LoginEntry.getInstance().getOneKeyLoginHelper().startLogin(ThirdLoginActivity.this);
    }

    private void wechatLogin() {
        LoginEntry.getInstance().getWechatHelper().wechatLogin(new OnThirdLoginListener() {
            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    /**
     * QQ login results come back through activity results. They are passed to the QQ helper after
     * the normal handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginEntry.getInstance().getQqHelper().onActivityResultData(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every branch either finishes the screen, opens the phone screen,
        // or goes through startNext.
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_login) {
            // The main button repeats the last method. WX and QQ ask for the dialog's login label;
            // other types do not.
            if (mLastLoginMsg.getLoginType() == LoginType.WX || mLastLoginMsg.getLoginType() == LoginType.QQ) {
                startNext(mLastLoginMsg.getLoginType(), true);
                return;
            }
            // A PHONE last login reaches startNext as PHONE with isToLogin false. It matches
            // neither WX nor QQ, so it takes the one-key branch.
            startNext(mLastLoginMsg.getLoginType(), false);
        } else if (id == R.id.iv_wechat_login) {
            // The WeChat and QQ icons always pass isToLogin true, the same as the main button in
            // WX and QQ mode.
            startNext(LoginType.WX, true);
        } else if (id == R.id.iv_qq_login) {
            startNext(LoginType.QQ, true);
        } else if (id == R.id.iv_phone_login) {
            // On a WX or QQ screen, the phone icon means one-key login. On a one-key screen, where
            // one-key is already the main button, it opens the phone-number login screen and
            // closes this one.
            if (mLastLoginMsg.getLoginType() == LoginType.WX || mLastLoginMsg.getLoginType() == LoginType.QQ) {
                startNext(LoginType.ONE_KEY, false);
            } else {
                PhoneLoginActivity.start(ThirdLoginActivity.this);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LoginlibActivityThirdLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProperty = LoginEntry.getInstance().getProperty();
        initView();
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed, then drops
        // the reference.
        if (null != mPrivacyDialog && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
            mPrivacyDialog = null;
        }
        super.onDestroy();
    }
}
