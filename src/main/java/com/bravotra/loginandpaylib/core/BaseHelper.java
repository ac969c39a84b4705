/*
 * Shared base for third-party login and payment helpers. initLogin or initPay must run first: they
 * build a loading dialog bound to the activity currently on top, and a five-second countdown whose
 * finish is passed to the caller's timer listener. A successful login goes through onLoginSuccess,
 * which saves the login type and last-login profile and then notifies the listener given to
 * initLogin. onLoginResult and onLoginCancel report instead to the global listener held by
 * LoginEntry, and the result variants also send a timestamped analytics record through the sensors
 * tracker.
 */
package com.bravotra.loginandpaylib.core;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.config.LoginType;
import com.bravotra.loginandpaylib.entity.local.LastLoginMsg;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.listener.OnThirdLoginListener;
import com.bravotra.loginandpaylib.listener.OnTimerListener;
import com.bravotra.loginandpaylib.ui.view.BindFailedDialog;
import com.bravotra.loginandpaylib.ui.view.LoadingDialog;
import com.bravotra.loginandpaylib.utils.ActivityManager;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.google.gson.Gson;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.bean.HdContextProperties;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseHelper extends AppCompatActivity {

    private WeakReference<Activity> mActivity;
    private LoadingDialog mLoadingDialog;
    private CountDownTimer timeOutCountDown;
    /**
     * Only initLogin sets this, so after initPay alone it stays null and onLoginSuccess does
     * nothing.
     */
    private OnThirdLoginListener mLoginListener;

    /**
     * 显示绑定失败提示框
     */
    public void showBindFailedDialog() {
        // The dialog attaches to whichever activity is on top at call time, not to this helper
        // instance.
        Activity activity = ActivityManager.getInstance().getTopActivity();
        BindFailedDialog bindFailedDialog = new BindFailedDialog(activity);
        bindFailedDialog.showDialog();
    }

    /**
     * 初始化loading框相关
     */
    private void initLoading() {
        // Binds to whatever activity is on top at init time. The activity reference is weak, so
        // showLoading and hideLoading silently do nothing once it has been collected; the dialog
        // is held until the next init.
        mActivity = new WeakReference<>(ActivityManager.getInstance().getTopActivity());
        mLoadingDialog = new LoadingDialog(mActivity.get(), null);
    }

    public void showLoading() {
        // mActivity is dereferenced without a null check, so this needs initLogin or initPay to
        // have run first; the finishing and destroyed checks keep the dialog off a window that is
        // going away.
        if (mActivity.get() != null && !mActivity.get().isFinishing() && !mActivity.get().isDestroyed()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.showLoading();
            }
        }
    }

    public void hideLoading() {
        if (mActivity.get() != null && !mActivity.get().isFinishing() && !mActivity.get().isDestroyed()) {
            // The isShowing check makes repeated hide calls harmless.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.hideLoading();
            }
        }
    }

    /**
     * 初始化超时倒数
     */
    private void initTimer(OnTimerListener timerListener) {
        // Total 5000 ms with 1000 ms ticks; the ticks are ignored, so only the timeout at five
        // seconds reaches the listener.
        timeOutCountDown = new CountDownTimer(5000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                timerListener.onFinish();
            }
        };
    }

    public void startTimer() {
        // Before any init the timer is null, so start and cancel are then no-ops.
        if (timeOutCountDown != null) {
            timeOutCountDown.start();
        }
    }

    public void cancelTimer() {
        if (timeOutCountDown != null) {
            timeOutCountDown.cancel();
        }
    }

    public void onLoginSuccess(LoginType loginType, String headUrl, String nickName) {
        // Both the login type and the last-login message are written only when a login listener
        // exists; with none, nothing is persisted.
        if (mLoginListener != null) {
            //登录保存当前的方式
            LoginLibSp.putLoginType(loginType);
            //保存上次登录的内容
            LoginLibSp.putLastLoginMsg(new LastLoginMsg(loginType, headUrl, nickName));
            mLoginListener.onSuccess();
        }
    }

    /**
     * 将异常堆栈转为带时间前缀的字符串
     *
     * @param throwable 异常
     * @return 时间和堆栈内容，异常为空时返回空字符串
     */
    public String throwableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        } else {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);

            // A null-pointer trace thrown at 14:03:05 gives "[2024-01-02 14:03:05]" on its own
            // line, followed by the full printed stack.
            return "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + "]\n" + stringWriter;
        }
    }

    public void initLogin(OnTimerListener timerListener, OnThirdLoginListener loginListener) {
        //初始化加载框
        initLoading();
        //初始化计时器
        initTimer(timerListener);
        //初始化登录监听器
        setLoginListener(loginListener);

    }

    public void initPay(OnTimerListener timerListener) {

        //初始化加载框
        initLoading();
        //初始化计时器
        initTimer(timerListener);
    }

    private void setLoginListener(OnThirdLoginListener loginListener) {

        mLoginListener = loginListener;
    }

    public void onLoginResult(boolean success, LoginType loginType, String error, String content) {
        if (LoginEntry.getInstance().getOnLoginListener() != null) {
            // The listener is told the outcome before tracking starts, so a failure in the
            // tracking block below cannot keep the result from being delivered.
            LoginEntry.getInstance().getOnLoginListener().onLoginResult(loginType, success);
            try {
                UserInfo value = LoginEntry.getInstance().getUserLiveData().getValue();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                // If the user LiveData holds no value, getUid throws here and the catch skips
                // tracking; the listener has already been notified.
                String uid = String.valueOf(value.getUid());

                // The raw content gets the same bracketed timestamp prefix that throwableToString
                // produces.
                content = "[" + time + "]\n" + content;
                SensorsTrackerFactory.getSensorsTracker().trackHdApiParam(uid, error, content, new HdContextProperties());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public <T> void onLoginResult(boolean success, LoginType loginType, String error, String requestParams, T response) {
        if (LoginEntry.getInstance().getOnLoginListener() != null) {
            LoginEntry.getInstance().getOnLoginListener().onLoginResult(loginType, success);
            UserInfo value = LoginEntry.getInstance().getUserLiveData().getValue();
            try {
                String uid = String.valueOf(value.getUid());
                Gson gson = new Gson();
                // Gson serializes the response of any type T; the content string then labels the
                // time, the request parameters and the response in Chinese.
                String resultStr = gson.toJson(response);
                String content = "时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + "\n请求参数：" + requestParams + "\n响应参数：" + resultStr;
                SensorsTrackerFactory.getSensorsTracker().trackHdApiParam(uid, error, content, new HdContextProperties());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void onLoginCancel(LoginType loginType) {
        if (LoginEntry.getInstance().getOnLoginListener() != null) {
            // Cancellation only notifies the global listener: nothing is saved and no analytics
            // record is sent.
            LoginEntry.getInstance().getOnLoginListener().onCancel(loginType);
        }
    }
}
