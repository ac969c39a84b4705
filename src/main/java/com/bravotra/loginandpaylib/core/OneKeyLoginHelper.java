/*
 * Runs the phone-number one-key login page of the PhoneNumberAuthHelper SDK and turns its token
 * into a bind or login request against LoginRepository. The constructor registers the SDK
 * listeners and a custom XML layout. startLogin then applies the page style and asks for a token,
 * and tokenResultListener either passes the token on to onGetAccessToken or falls back to
 * PhoneLoginActivity. When the custom layout attaches to its window, setPopAnim stores weak
 * references to the privacy checkbox and the login button. The click handlers and the privacy
 * dialog read those references later, so they assume the page has already attached. A successful
 * request stores the login in LoginLibSp and the user live data, then closes the page.
 */
package com.bravotra.loginandpaylib.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.config.LoginLibProperty;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.entity.local.OneKeyLoginState;
import com.bravotra.loginandpaylib.entity.response.LoginResp;
import com.bravotra.loginandpaylib.listener.OnThirdLoginListener;
import com.bravotra.loginandpaylib.listener.OneKeyInitListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.observer.RequestWrapper;
import com.bravotra.loginandpaylib.network.repository.LoginRepository;
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity;
import com.bravotra.loginandpaylib.ui.view.LoginMethodItemView;
import com.bravotra.loginandpaylib.ui.view.PrivacyDialog;
import com.bravotra.loginandpaylib.utils.ActivityManager;
import com.bravotra.loginandpaylib.utils.AnimationUtil;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.bravotra.loginandpaylib.utils.ScreenUtils;
import com.bravotra.loginandpaylib.utils.SingleClickUtil;
import com.bravotra.loginandpaylib.utils.SpannableStringUtils;
import com.bravotra.loginandpaylib.utils.ToastUtil;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;

/** 一键登录辅助类 */
public class OneKeyLoginHelper extends BaseHelper {
  private static final String TAG = "OneKeyLoginHelper";
  /**
   * Context given to the constructor. It resolves colors and strings, shows toasts and starts
   * PhoneLoginActivity in the fallback paths.
   */
  private final Context mContext;
  private final LoginLibProperty mProperty;
  /**
   * Helper returned by getInstance in init. Every later SDK call, including quitting the page and
   * hiding the loading state, goes through this field.
   */
  private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
  /**
   * Filled in setPopAnim once the auth page attaches. showPolicyCheckNotice uses it to re-click
   * the login button after the user confirms the dialog.
   */
  private WeakReference<View> mOneKeyLogBtn;
  /**
   * Filled at the same moment as mOneKeyLogBtn. Each icon and login-button click handler reads its
   * checked state to decide between logging in and showing the privacy dialog.
   */
  private WeakReference<CheckBox> mCbPrivacy;
  private ObjectAnimator mShakeAnim;
  /**
   * The three icon views are looked up again and reassigned each time onViewCreated builds the
   * page.
   */
  private LoginMethodItemView ivWechat;
  private LoginMethodItemView ivQQ;
  private LoginMethodItemView ivPhone;

  /**
   * May be null. When set, its onFinish is called at the end of every success and failure callback
   * of tokenResultListener.
   */
  private OneKeyInitListener mOneKeyInitListener;

  /**
   * Passed only to getInstance. startLogin later installs tokenResultListener with
   * setAuthListener, and that listener does the result routing.
   */
  private final TokenResultListener numberAuthListener =
      new TokenResultListener() {
        @Override
        public void onTokenSuccess(String response) {}

        @Override
        public void onTokenFailed(String error) {}
      };

  /**
   * Pre-fetch outcome is kept in OneKeyLoginState.initOneKeyLogin: true on success, false on failure.
   * Nothing else happens here.
   */
  private final PreLoginResultListener preLoginResultListener =
      new PreLoginResultListener() {
        @Override
        public void onTokenFailed(String vendor, String error) {
          OneKeyLoginState.initOneKeyLogin = false;
        }

        @Override
        public void onTokenSuccess(String vendor) {
          OneKeyLoginState.initOneKeyLogin = true;
        }
      };

  /**
   * Installed by startLogin before the token request, so the outcome of getLoginToken arrives
   * here.
   */
  private final TokenResultListener tokenResultListener =
      new TokenResultListener() {
        @Override
        public void onTokenSuccess(String response) {
          // A null parse result is handled the same way as an unusable code: fallback with the
          // failure toast.
          TokenRet ret = TokenRet.fromJson(response);
          if (ret != null) {
            // Code "600000" carries the token into onGetAccessToken, and "600001" does nothing
            // here. Any other code, for example "600002", shows the failure toast and opens
            // PhoneLoginActivity.
            if (ret.getCode().equals("600000")) {
              String token = ret.getToken();
              onGetAccessToken(token);
            } else if (!ret.getCode().equals("600001")) {
              toPhoneLoginActivity(mContext, false);
            }
          } else {
            toPhoneLoginActivity(mContext, false);
          }
          // Runs after every branch above, including the silent "600001" case, so the listener
          // always hears that the attempt ended.
          if (mOneKeyInitListener != null) {
            mOneKeyInitListener.onFinish();
          }
        }

        @Override
        public void onTokenFailed(String error) {
          TokenRet ret = TokenRet.fromJson(error);
          if (ret != null) {
            // "700000" only closes the page. Any other parsed code closes the page and also falls
            // back to phone login. An unparsable error falls back without closing the page.
            if ("700000".equals(ret.getCode())) {
              mPhoneNumberAuthHelper.quitLoginPage();
            } else {
              mPhoneNumberAuthHelper.quitLoginPage();
              toPhoneLoginActivity(mContext, false);
            }
          } else {
            toPhoneLoginActivity(mContext, false);
          }
          if (mOneKeyInitListener != null) {
            mOneKeyInitListener.onFinish();
          }
        }
      };

  /**
   * isInit true skips the failure toast. The phone icon passes true because the user chose that
   * path; every failure path passes false.
   */
  private void toPhoneLoginActivity(Context context, boolean isInit) {
    if (!isInit) {
      ToastUtil.showGetOneKeyFail();
    }
    PhoneLoginActivity.start(context);
  }

  /**
   * The lookups wait for window attachment because the SDK's own views (authsdk_checkbox_view,
   * authsdk_login_view, authsdk_protocol_view) are only reachable from the root view after the
   * page is in the window.
   */
  private void setPopAnim(View view) {
    view.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            if (v != null) {
              // Rebuilds the SDK checkbox holder: the frame wraps its content with 5dp of
              // horizontal padding, and the checkbox becomes 20dp square with the configured
              // drawable as its background.
              Drawable drawable = ContextCompat.getDrawable(mContext, mProperty.getPrivacyCbResId());
              View rootView = view.getRootView();
              FrameLayout frameLayout = rootView.findViewById(R.id.authsdk_checkbox_view);
              CheckBox checkBox = (CheckBox) frameLayout.getChildAt(0);
              ViewGroup.LayoutParams frameParams = frameLayout.getLayoutParams();
              ViewGroup.LayoutParams checkParams = checkBox.getLayoutParams();
              int padding = ScreenUtils.dp2px(mContext, 5);
              frameLayout.setPadding(padding, 0, padding, 0);
              frameParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
              frameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              checkParams.width = ScreenUtils.dp2px(mContext, 20);
              checkParams.height = ScreenUtils.dp2px(mContext, 20);

              frameLayout.setLayoutParams(frameParams);
              checkBox.setLayoutParams(checkParams);
              checkBox.setBackground(drawable);
              // Removing all children and adding back the same checkbox leaves it as the frame's
              // only child.
              frameLayout.removeAllViews();
              frameLayout.addView(checkBox);

              View oneKeyLogBtn = rootView.findViewById(R.id.authsdk_login_view);
              // These two references are what the click handlers and showPolicyCheckNotice rely on
              // later.
              mCbPrivacy = new WeakReference<>(checkBox);
              mOneKeyLogBtn = new WeakReference<>(oneKeyLogBtn);

              RelativeLayout protocolLayout = rootView.findViewById(R.id.authsdk_protocol_view);

              // Built on the protocol row but not started here.
              mShakeAnim = AnimationUtil.getShakeByPropertyAnim(protocolLayout);
            }
          }

          @Override
          public void onViewDetachedFromWindow(View v) {}
        });
  }

  /**
   * Only code "700002" is handled. When it arrives while the box is unchecked, the privacy dialog
   * opens with LoginType.ONE_KEY, so confirming the dialog re-clicks the SDK login button.
   */
  private final AuthUIControlClickListener authUIControlClickListener =
          new AuthUIControlClickListener() {
          @Override
          public void onClick(String code, Context context, String jsonObj) {
            if ("700002".equals(code)) {
              if (!mCbPrivacy.get().isChecked()) {
                showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, true, LoginType.ONE_KEY);
              }
            }
          }
        };
  /**
   * qqLogin runs with the auth page activity as its host, so that activity receives the result;
   * this listener forwards it to the QQ helper.
   */
  private final ActivityResultListener activityResultListener =
          new ActivityResultListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
          LoginEntry.getInstance().getQqHelper().onActivityResultData(requestCode, resultCode, data);
        }
      };
  /**
   * Opens the dialog over the current top activity. On confirm, the box is checked for every type
   * except PHONE, then the pending login resumes: WX goes to wechatLogin, QQ goes to qqLogin, and
   * any other type performs a click on the stored login button.
   */
  private void showPolicyCheckNotice(final PrivacyDialog.ShowType type, boolean isToLogin, final LoginType loginType) {
    PrivacyDialog privacyDialog = new PrivacyDialog(ActivityManager.getInstance().getTopActivity(), type, isToLogin, new PrivacyDialog.OnClickOkListener() {
      @Override
      public void onClickOk(PrivacyDialog.ShowType type) {
        // Checking the box before resuming means the resumed login sees the box checked; every
        // caller in this file passes NORMAL.
        if (type != PrivacyDialog.ShowType.PHONE) {
          mCbPrivacy.get().setChecked(true);
        }
        if (loginType == LoginType.WX) {
          wechatLogin();
        } else if (loginType == LoginType.QQ) {
          qqLogin();
        } else {
          mOneKeyLogBtn.get().performClick();
        }

      }
    });
    privacyDialog.showDialog();
  }

  /**
   * mProperty is read before init because init needs its one-key token and layout settings.
   */
  public OneKeyLoginHelper(Context context) {
    mContext = context;
    mProperty = LoginEntry.getInstance().getProperty();
    init(mContext);
  }

  /**
   * Sets up the SDK in order: the helper is created on the application context, given the SDK key,
   * and starts the pre-fetch whose result goes to preLoginResultListener. Then the click and
   * activity-result listeners are attached and the environment check runs.
   */
  private void init(Context context) {
    mPhoneNumberAuthHelper =
        PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), numberAuthListener);
    mPhoneNumberAuthHelper.setAuthSDKInfo(mProperty.getOneKeyToken());
    mPhoneNumberAuthHelper.accelerateLoginPage(300000, preLoginResultListener);
    mPhoneNumberAuthHelper.setUIClickListener(authUIControlClickListener);
    mPhoneNumberAuthHelper.checkEnvAvailable(2);
    mPhoneNumberAuthHelper.setActivityResultListener(activityResultListener);

    // Clears any registered XML and view configs before adding this one, so the page uses
    // loginlib_one_key_login with this delegate.
    mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
    mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
    AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.loginlib_one_key_login, getViewDelegate())
            .build();
    mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);
  }

  /**
   * The SDK calls onViewCreated when it inflates the custom layout. That call installs the attach
   * hook, reads the last login from LoginLibSp and styles the page from mProperty.
   */
  private AbstractPnsViewDelegate getViewDelegate() {
    return new AbstractPnsViewDelegate() {
          @Override
          public void onViewCreated(View view) {
            setPopAnim(view);
            LastLoginMsg lastLoginMsg = LoginLibSp.getLastLoginMsg();
            int lastMsgOffsetY = ScreenUtils.dp2px(mContext, mProperty.getLastLoginMsgOffsetY());
            int backBtnResId = mProperty.getBackBtnResId();
            int wechatResId = mProperty.getWechatResId();
            int qqtResId = mProperty.getQqtResId();
            int phoneResId = mProperty.getPhoneResId();
            int vipHintTextColor = mContext.getResources().getColor(mProperty.getVipHintTextColor());
            int otherLoginTextColor = mContext.getResources().getColor(mProperty.getOtherLoginTextColor());

            // Views are found through the root view because these ids live in the page that holds
            // the inflated layout.
            ImageView ivQuit = view.getRootView().findViewById(R.id.iv_one_key_quit);
            TextView tvVip = view.getRootView().findViewById(R.id.tv_vip_hint);
            TextView tvLastLogin = view.getRootView().findViewById(R.id.tv_last_login_msg);
            TextView tvContact = view.getRootView().findViewById(R.id.tv_contact_service);
            SpannableStringUtils.setContactServiceTxt(mContext, tvContact,
                    mProperty.getPrivacyColor(),
                    mProperty.getPrivacyClickColor());
            TextView tvOtherLogin = view.getRootView().findViewById(R.id.tv_other_login);
            View leftDivider = view.getRootView().findViewById(R.id.divider_left);
            View rightDivider = view.getRootView().findViewById(R.id.divider_right);
            ivWechat = view.getRootView().findViewById(R.id.iv_wechat_login);
            ivQQ = view.getRootView().findViewById(R.id.iv_qq_login);
            ivPhone = view.getRootView().findViewById(R.id.iv_phone_login);

            ivQuit.setImageResource(backBtnResId);

            // The VIP hint appears only while the current user still needs binding, matching the
            // bind branch of onGetAccessToken.
            if (LoginEntry.getInstance().getUserLiveData().needBind()) {
              tvVip.setVisibility(View.VISIBLE);
              tvVip.setText(mProperty.getVipHintText());
              tvVip.setTextColor(vipHintTextColor);
            } else {
              tvVip.setVisibility(View.INVISIBLE);
            }

            // The banner appears only when the last login was ONE_KEY. Its top margin is the
            // configured offset in dp, converted to pixels, so 10 dp becomes 30 px on a screen
            // with a density of 3.
            if (lastLoginMsg.getLoginType() == LoginType.ONE_KEY) {
              tvLastLogin.setVisibility(View.VISIBLE);
              tvLastLogin.setBackgroundResource(mProperty.getLastMsgBgResId());
              tvLastLogin.setText(mContext.getString(R.string.loginlib_last_login_nick_name, lastLoginMsg.getNickName()));
              tvLastLogin.setTextColor(mContext.getResources().getColor(mProperty.getLastMsgTextColor()));
              ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvLastLogin.getLayoutParams();
              params.topMargin = lastMsgOffsetY;
              tvLastLogin.setLayoutParams(params);
            } else {
              tvLastLogin.setVisibility(View.INVISIBLE);
            }

            tvOtherLogin.setTextColor(otherLoginTextColor);
            leftDivider.setBackgroundColor(otherLoginTextColor);
            rightDivider.setBackgroundColor(otherLoginTextColor);

            ivWechat.setLoginMethodIcon(wechatResId);
            ivQQ.setLoginMethodIcon(qqtResId);
            ivPhone.setLoginMethodIcon(phoneResId);

            // The WX and QQ icons are made visible only when their app ids are non-null; otherwise
            // their visibility stays as the layout defines it.
            if (mProperty.getWechatAppId() != null) {
              ivWechat.setVisibility(View.VISIBLE);
            }

            if (mProperty.getQqAppId() != null) {
              ivQQ.setVisibility(View.VISIBLE);
            }

            ivPhone.setVisibility(View.VISIBLE);
            // At most one icon gets the last-login tag. ONE_KEY uses the banner above instead, and
            // any other type shows no tag.
            if (lastLoginMsg.getLoginType() == LoginType.PHONE) {
              ivPhone.setLastLoginTagVisible(true);
              ivPhone.setLastLoginTag(mProperty.getLastTagResId());
            } else if (lastLoginMsg.getLoginType() == LoginType.WX) {
              ivWechat.setLastLoginTagVisible(true);
              ivWechat.setLastLoginTag(mProperty.getLastTagResId());
            } else if (lastLoginMsg.getLoginType() == LoginType.QQ) {
              ivQQ.setLastLoginTagVisible(true);
              ivQQ.setLastLoginTag(mProperty.getLastTagResId());
            }

            // The single-click wrapper is used on every control here, so rapid repeated taps do
            // not start several logins or quits.
            SingleClickUtil.setSingleClickListener(ivQuit, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                mPhoneNumberAuthHelper.quitLoginPage();
              }
            });

            SingleClickUtil.setSingleClickListener(ivWechat, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Logs in directly when the box is checked. Otherwise the dialog remembers
                // LoginType.WX, so confirming it resumes the same login.
                if (mCbPrivacy.get().isChecked()) {
                  wechatLogin();
                } else {
                  showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, true, LoginType.WX);
                }
              }
            });


            SingleClickUtil.setSingleClickListener(ivQQ, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (mCbPrivacy.get().isChecked()) {
                  qqLogin();
                } else {
                  showPolicyCheckNotice(PrivacyDialog.ShowType.NORMAL, true, LoginType.QQ);
                }
              }
            });

            SingleClickUtil.setSingleClickListener(ivPhone, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Opens phone login without the failure toast, then closes the one-key page.
                toPhoneLoginActivity(mContext, true);
                mPhoneNumberAuthHelper.quitLoginPage();
              }
            });
          }

        };
  }

  /**
   * Hosted by the one-key auth activity. Its activity result comes back through
   * activityResultListener, and the page closes only on success.
   */
  private void qqLogin() {
    LoginEntry.getInstance().getQqHelper().qqLogin(ActivityManager.getInstance().getOneKeyAuthActivity(), new OnThirdLoginListener() {
      @Override
      public void onSuccess() {
        mPhoneNumberAuthHelper.quitLoginPage();
      }
    });
  }

  /**
   * The page closes only after the WX helper reports success; on any other outcome it stays open.
   */
  private void wechatLogin() {
    LoginEntry.getInstance().getWechatHelper().wechatLogin(new OnThirdLoginListener() {
      @Override
      public void onSuccess() {
        mPhoneNumberAuthHelper.quitLoginPage();
      }
    });
  }

  /**
   * Builds the page style from mProperty on every startLogin call, so property changes apply to
   * the next login. Colors are resolved through mContext and drawables through the given context.
   */
  private void initView(Context context) {
    Drawable ic_quit = ContextCompat.getDrawable(context, mProperty.getBackBtnResId());
    Drawable logoDrawable = ContextCompat.getDrawable(context, mProperty.getLogoImgResId());
    Drawable oneKeyBtnDrawable = ContextCompat.getDrawable(context, mProperty.getLogBtnResId());
    Drawable pageBgDrawable = ContextCompat.getDrawable(context, mProperty.getPageBgResId());
    int numColor = mContext.getResources().getColor(mProperty.getNumberColor());
    int oneKeyBtnTextColor = mContext.getResources().getColor(mProperty.getLogBtnTextColor());
    int privacyColor = mContext.getResources().getColor(mProperty.getPrivacyColor());
    int privacyClickColor = mContext.getResources().getColor(mProperty.getPrivacyClickColor());
    int logoOffsetY = mProperty.getLogoOffsetY();
    int numFieldOffsetY = mProperty.getNumFieldOffsetY();
    int logBtnOffsetY = mProperty.getLogBtnOffsetY();
    int privacyOffsetY = mProperty.getPrivacyOffsetY();
    String oneKeyBtnText = context.getString(R.string.loginlib_onkey_login);
    String userAgreementUrl = mProperty.getUserAgreementUrl();
    String privacyUrl = mProperty.getPrivacyUrl();

    // Hides the status bar, navigation bar, slogan and account switch. The two app agreements use
    // the configured URLs, and vendor agreement names are wrapped in 《》.
    mPhoneNumberAuthHelper.setAuthUIConfig(
            new AuthUIConfig.Builder()
                    .setStatusBarHidden(true)
                    .setNavHidden(true)
                    .setWebNavReturnImgDrawable(
                            ContextCompat.getDrawable(context, R.drawable.loginlib_ic_back_black))
                    .setWebNavColor(context.getResources().getColor(R.color.loginlib_color_white))
                    .setWebNavTextColor(context.getResources().getColor(R.color.loginlib_color_black))

                    .setLogoImgDrawable(logoDrawable)
                    .setLogoOffsetY(logoOffsetY)
                    .setLogoHeight(80)
                    .setLogoWidth(80)
                    .setSloganHidden(true)

                    .setNumberColor(numColor)
                    .setNumFieldOffsetY(numFieldOffsetY)
                    .setNumberSizeDp(20)
                    .setLogBtnText(oneKeyBtnText)
                    .setLogBtnBackgroundDrawable(oneKeyBtnDrawable)
                    .setLogBtnTextColor(oneKeyBtnTextColor)
                    .setLogBtnOffsetY(logBtnOffsetY)
                    .setLogBtnMarginLeftAndRight(40)

                    .setSwitchAccHidden(true)

                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setAppPrivacyColor(privacyColor, privacyClickColor)
                    .setAppPrivacyOne(
                            context.getResources().getString(R.string.loginlib_user_agreement_),
                            userAgreementUrl)

                    .setAppPrivacyTwo(
                            context.getResources().getString(R.string.loginlib_privacy_policy_),
                            privacyUrl)
                    .setProtocolGravity(Gravity.START)
                    .setPrivacyOffsetY(privacyOffsetY)
                    .setLogBtnToastHidden(true)
                    .setPageBackgroundDrawable(pageBgDrawable)
                    .create());

  }

  /**
   * The bind-or-login choice uses needBind at the moment the token arrives, not at the moment the
   * page was built.
   */
  private void onGetAccessToken(String token) {
    if (LoginEntry.getInstance().getUserLiveData().needBind()) {
      processOneKeyBind(token);
    } else {
      processOneKeyLogin(token);
    }
  }

  /**
   * The user token comes from the current live-data value. A successful bind is chained into
   * memprofile with the returned username and usertoken, so the subscriber sees the profile
   * response. A failed bind passes its own response through unchanged.
   */
  private void processOneKeyBind(String token) {
    String userToken = LoginEntry.getInstance().getUserLiveData().getValue().getUsertoken();
    LoginRepository.getInstance()
            .bindAccelerate(token, userToken)
            .flatMap(new Function<RequestWrapper<LoginResp>, ObservableSource<RequestWrapper<LoginResp>>>() {
              @Override
              public ObservableSource<RequestWrapper<LoginResp>> apply(RequestWrapper<LoginResp> loginRespRequestWrapper) throws Exception {
                LoginResp data = loginRespRequestWrapper.data;
                if (data.isSuccess()) {
                  String username = data.getUserinfo().getUsername();
                  String usertoken = data.getUserinfo().getUsertoken();
                  return LoginRepository.getInstance().memprofile(username, usertoken);
                } else {
                  return Observable.just(loginRespRequestWrapper);
                }
              }
            })

            .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
              @Override
              public void onSuccess(RequestWrapper<LoginResp> loginRespRequestWrapper) {
                // The loading state is hidden first on both the success and the failure branch.
                mPhoneNumberAuthHelper.hideLoginLoading();
                LoginResp data = loginRespRequestWrapper.data;
                if (data.isSuccess()) {
                  LoginType loginType = LoginType.ONE_KEY;
                  // Stores the login type and last-login message that the next onViewCreated uses
                  // for the banner and icon tags. The user data is published before the page
                  // closes.
                  LoginLibSp.putLoginType(loginType);
                  LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, data.getUserinfo().getHead_portrait(), data.getUserinfo().getUsername()));
                  // 设置本地用户信息
                  LoginEntry.getInstance().getUserLiveData().setValue(data.getUserinfo());
                  onLoginResult(true, loginType, "api/v4/bindaccelerate", "登录正常");
                  mPhoneNumberAuthHelper.quitLoginPage();
                } else {
                  // The raw json and the parsed data are reported, and the bind-failed dialog is
                  // shown while the auth page stays open.
                  onLoginResult(false, LoginType.ONE_KEY, "api/v4/bindaccelerate", loginRespRequestWrapper.json, data);
                  showBindFailedDialog();
                }
              }

              @Override
              public void onFailure(Throwable e) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                // A network or stream error is reported as the throwable's string and shows the
                // same dialog as a rejected bind.
                onLoginResult(false, LoginType.ONE_KEY, "api/v4/bindaccelerate", throwableToString(e));
                showBindFailedDialog();
              }
            });

  }

  /**
   * Same flow as the bind path, without the memprofile step.
   */
  private void processOneKeyLogin(String token) {
    LoginRepository.getInstance()
            .loginAccelerate(token)
            .subscribe(new BaseObserver<RequestWrapper<LoginResp>>() {
              @Override
              public void onSuccess(RequestWrapper<LoginResp> loginRespRequestWrapper) {
                // As in the bind path, the loading state is hidden on success and on failure.
                mPhoneNumberAuthHelper.hideLoginLoading();
                LoginResp data = loginRespRequestWrapper.data;
                if (data.isSuccess()) {
                  LoginType loginType = LoginType.ONE_KEY;
                  LoginLibSp.putLoginType(loginType);
                  LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, data.getUserinfo().getHead_portrait(), data.getUserinfo().getUsername()));
                  // 设置本地用户信息
                  LoginEntry.getInstance().getUserLiveData().setValue(data.getUserinfo());
                  onLoginResult(true, loginType, "api/v4/loginaccelerate", "登录正常");
                  mPhoneNumberAuthHelper.quitLoginPage();
                } else {
                  onLoginResult(false, LoginType.ONE_KEY, "api/v4/loginaccelerate", loginRespRequestWrapper.json, data);
                  // A rejected login shows its response code in the toast. A transport failure
                  // below fills that slot with an empty string.
                  ToastUtil.show(mContext.getString(R.string.loginlib_login_error, "" + data.getCode()));
                }

              }

              @Override
              public void onFailure(Throwable e) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                onLoginResult(false, LoginType.ONE_KEY, "api/v4/loginaccelerate", throwableToString(e));
                ToastUtil.show(mContext.getString(R.string.loginlib_login_error, ""));
              }
            });

  }

  /** 一键登录 */
  public void startLogin(Context context) {
    // The listener must be installed before getLoginToken so the result reaches
    // tokenResultListener. initView runs first so the style is in place when the page opens.
    mPhoneNumberAuthHelper.setAuthListener(tokenResultListener);
    initView(context);
    mPhoneNumberAuthHelper.getLoginToken(context, 5000);
  }

  /**
   * Optional and may be null. It is only read inside the tokenResultListener callbacks.
   */
  public void setOneKeyInitListener(OneKeyInitListener oneKeyInitListener) {
    this.mOneKeyInitListener = oneKeyInitListener;
  }
}
