/*
 * Connects this library to an event tracker obtained from SensorsTrackerFactory: it sets the
 * tracker up, gets an oaid, may fetch a channel value, and turns call arguments into event beans.
 * The flow starts in initSensors. It creates the tracker and downloads a pem text from oaidUrl,
 * then calls initOaid whether or not that download worked. initOaid's callback passes the oaid to
 * a listener, stores it in mOaid and reports it. Only then does it request the channel value, when
 * a channel listener is set. State is shared through static fields: SensorRepository reads mOaid
 * and mUrlManager, and the two listeners only take effect if set before the oaid callback runs.
 */
package com.bravotra.loginandpaylib.sensors;

import android.app.Application;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.config.UrlManager;
import com.bravotra.loginandpaylib.config.VipType;
import com.bravotra.loginandpaylib.entity.response.ChannelResponse;
import com.bravotra.loginandpaylib.entity.response.UserInfo;
import com.bravotra.loginandpaylib.listener.OnGetChannelListener;
import com.bravotra.loginandpaylib.listener.OnGetOaidListener;
import com.bravotra.loginandpaylib.network.observer.BaseObserver;
import com.bravotra.loginandpaylib.network.repository.SensorRepository;
import com.bravotra.loginandpaylib.utils.LoginLibSp;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.bean.ContextProperty;
import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdClickType;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdCurrency;
import com.solnero.sensors.bean.HdEvent;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPaidPlatform;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdPaymentResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;
import com.solnero.sensors.inter.OCPCCallBack;

import io.reactivex.Observable;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * All members are static. The listener fields are read when the oaid callback fires, not when they
 * are set.
 */
public class SensorsUtil {
    private static final String TAG = "SensorsUtil";
    /**
     * oaid 变量
     */
    public static String mOaid = "";
    /**
     * 获取oaid监听
     */
    private static OnGetOaidListener getOaidListener;
    /**
     * 获取渠道值回调
     */
    private static OnGetChannelListener getChannelListener;
    /**
     * 全局url管理器
     */
    public static UrlManager mUrlManager = new UrlManager();

    /**
     * 神策COntextProperty
     * @return HdContextProperties
     */
    private static HdContextProperties getHdContextProperties() {
        // A new object is built on each call. It passes ContextProperty.AB, with the cashier,
        // order and payment events and the stored AB name, to setProperty. Only the order, payment
        // and cashier helpers use it. Every other track call gets an empty new
        // HdContextProperties.
        HdContextProperties hdContextProperties = new HdContextProperties();
        Vector<HdEvent> eventVector = new Vector<HdEvent>();
        eventVector.add(HdEvent.HdEventCashier);
        eventVector.add(HdEvent.Order);
        eventVector.add(HdEvent.Payment);
        // Stays the empty string when no AB bean is stored.
        String abName = "";
        if (LoginLibSp.getABBean() != null) {
            abName = LoginLibSp.getABBean().getAbname();
        }
        hdContextProperties.setProperty(ContextProperty.AB, eventVector, abName);
        return hdContextProperties;
    }

    /**
     * 神策UserProfile
     * @return SensorsUserProfile
     */
    private static SensorsUserProfile getSensorsUserProfile() {
        SensorsUserProfile sensorsUserProfile = new SensorsUserProfile();
        // The current value of the user LiveData must be non-null here, since its getters are
        // called directly. This makes both sensorsLogin overloads need a user, even for a failed
        // login.
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        sensorsUserProfile.setUid(String.valueOf(userInfo.getUid()));
        sensorsUserProfile.setUsername(userInfo.getUsername());
        sensorsUserProfile.setUser_type(userInfo.getAccounttype());
        sensorsUserProfile.setNickname(userInfo.getNickname());
        sensorsUserProfile.setHead_portrait(userInfo.getHead_portrait());
        sensorsUserProfile.setBindMobile(userInfo.getBindmobile());
        sensorsUserProfile.setBindEmail(userInfo.getBindemail());
        sensorsUserProfile.setCreateTime(userInfo.getCreatetime());
        sensorsUserProfile.setLastLoginIp(userInfo.getLastloginip());
        sensorsUserProfile.setLastLoginTime(userInfo.getLastlogintime());
        sensorsUserProfile.setNowTime(userInfo.getNowtime());
        // True for every vip type other than VipType.NONE.
        sensorsUserProfile.setVIP((userInfo.getVipType() != VipType.NONE));
        // Defaults to 0. It stays 0 when reading the first vip entry throws, for example when the
        // list is empty and get(0) fails with an index error, which the catch swallows. Otherwise
        // it takes that entry's auth_value.
        long endTime = 0L;
        try{
            endTime = userInfo.getVip().get(0).getAuth_value();
        }catch (Exception e){

        }
        sensorsUserProfile.setVipEndTime(endTime);
        return sensorsUserProfile;
    }

    /**
     * 初始化oaid
     */
    private static void initOaid(Application application) {
        // Loads the native library "msaoaidsec" before DemoHelper is created and asked for ids.
        com.bun.miitmdid.core.MdidSdkHelper.loadLibrary("msaoaidsec");
        DemoHelper demoHelper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String oaid) {
                // The listener is called before mOaid is assigned, so a listener that reads
                // SensorsUtil.mOaid inside success still sees the earlier value.
                if (getOaidListener != null) {
                    getOaidListener.success(oaid);
                }
                // Assigned before the channel request below is made, so getChannelValue sends this
                // oaid.
                mOaid = oaid;
                try {
                    SensorsTrackerFactory.getSensorsTracker().trackOAID(oaid);
                    // With no channel listener, the activity is only tracked and no channel
                    // request is made.
                    if (getChannelListener == null) {
                        SensorsTrackerFactory.getSensorsTracker()
                                .trackActivity("SENSORS_CHANNEL",
                                        new HdContextProperties());
                    } else {
                        SensorsTrackerFactory.getSensorsTracker()
                                .trackActivity("SENSORS_CHANNEL", new OCPCCallBack() {
                                    @Override
                                    public void ocpcActivityCallBack(String s) {
                                        // The channel request starts only when the tracker calls
                                        // ocpcActivityCallBack. Its string argument is not used.
                                        SensorRepository.getInstance().
                                                getChannelValue(application).subscribe(new BaseObserver<ChannelResponse>() {
                                            @Override
                                            public void onSuccess(ChannelResponse response) {
                                                getChannelListener.success(response);
                                            }

                                            @Override
                                            public void onFailure(Throwable e) {
                                                // A failed channel request is only printed. The
                                                // channel listener is not told.
                                                e.printStackTrace();
                                            }
                                        });
                                    }
                                }, new HdContextProperties());
                    }
                } catch (Exception e) {
                    // Any exception from the tracker calls is caught here. By this point the oaid
                    // listener has already run and mOaid is already set.
                    e.printStackTrace();
                    e.toString();
                }
            }
        });
        // Starts the id lookup. Its result comes back through onIdsValid above.
        demoHelper.getDeviceIds(application);
    }

    /**
     * 神策注册
     */
    public static void initSensors(Application application, String oaidUrl, UrlManager urlManager) {
        // Replaced first, so both tracker creation and later channel requests use the caller's
        // manager.
        mUrlManager = urlManager;

        try {
            // If creation throws, the outer catch stops everything after it, so no pem download
            // starts and initOaid is never called.
            SensorsTrackerFactory.createInstance(application,
                        LoginEntry.getInstance().getProperty().isDebug(), mUrlManager.getUrlManager());
            // The launch is tracked and ads analysis mode is switched on before the download
            // starts, so neither waits on the network.
            SensorsTrackerFactory.getSensorsTracker().trackLaunch(application, new HdContextProperties());
            SensorsTrackerFactory.getSensorsTracker().isOpenAdsAnalysMode(true);
            // The observeOn(Schedulers.io()) comes before map, so the blocking read of the body
            // stream runs on an io thread.
            Observable<String> pemObservable = SensorRepository.getInstance().
                    getOaid(oaidUrl)
                    .observeOn(Schedulers.io())
                    .map(new Function<ResponseBody, String>() {
                        @Override
                        public String apply(ResponseBody responseBody) throws Exception {
                            Thread.currentThread().getName();
                            // Reads the whole body. readLine drops each line end and a '\n' is
                            // appended back, so "A\r\nB" becomes "A\nB\n", with one trailing
                            // newline even if the body had none. Bytes are decoded with the
                            // platform default charset. Closing the reader closes the body's
                            // stream, which releases the connection, also after a read failure.
                            InputStream inputStream = responseBody.byteStream();
                            StringBuilder sb = new StringBuilder();
                            try (BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream))) {
                                String line = null;
                                while ((line = bufferedReader.readLine()) != null) {
                                    sb.append(line);
                                    sb.append('\n');
                                }
                            }
                            return sb.toString();
                        }
                    });
            // scheduler the downloaded pem is delivered on
            Scheduler resultScheduler = AndroidSchedulers.mainThread();
            if (resultScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // Results are switched to the main thread. Both outcomes go on to initOaid, so the
            // oaid lookup runs even when the pem download fails. In that case the stored pem is
            // left as it was.
            pemObservable.observeOn(resultScheduler)
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String response) {
                            Thread.currentThread().getName();
                            // The pem is stored before initOaid is called, so it is already in
                            // LoginLibSp when the id lookup starts.
                            LoginLibSp.putOaidPem(response);
                            initOaid(application);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            e.printStackTrace();
                            initOaid(application);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public static void sensorsTrackOrder(String hd_order_id, String hd_suit_id,
                                         float hd_original_amount,
                                         float hd_paid_amount,
                                         String hd_cashier_name,
                                         String hd_cashier_title,
                                         String hd_sku,
                                         String hd_subitem
    ) throws Exception {
        // The currency is fixed to CNY and both amounts pass through as given. Tracker exceptions
        // reach the caller, because the method declares throws Exception.
        HdOrder hdOrder = new HdOrder();
        hdOrder.setHd_order_id(hd_order_id);
        hdOrder.setHd_suit_id(hd_suit_id);
        hdOrder.setHd_currency(HdCurrency.CNY);
        hdOrder.setHd_original_amount(hd_original_amount);
        hdOrder.setHd_paid_amount(hd_paid_amount);
        hdOrder.setHd_cashier_name(hd_cashier_name);
        hdOrder.setHd_cashier_title(hd_cashier_title);
        hdOrder.setHd_sku(hd_sku);
        hdOrder.setHd_subitem(hd_subitem);
        SensorsTrackerFactory.getSensorsTracker().
                trackOrder(hdOrder, getHdContextProperties());
    }

    public static void sensorsTrackPayment(String hd_order_id, String hd_suit_id,
                                           float hd_paid_amount,
                                           HdPaidPlatform hd_paid_platform,
                                           HdPaymentResult hd_result,
                                           String hd_cashier_name,
                                           String hd_cashier_title,
                                           String hd_sku,
                                           String hd_subitem
    ) throws Exception {
        // Same shape as the order event, but with no original amount. The platform and the result
        // are added.
        HdPayment hdPayment = new HdPayment();
        hdPayment.setHd_order_id(hd_order_id);
        hdPayment.setHd_suit_id(hd_suit_id);
        hdPayment.setHd_currency(HdCurrency.CNY);
        hdPayment.setHd_paid_amount(hd_paid_amount);
        hdPayment.setHd_paid_platform(hd_paid_platform);
        hdPayment.setHd_result(hd_result);
        hdPayment.setHd_cashier_name(hd_cashier_name);
        hdPayment.setHd_cashier_title(hd_cashier_title);
        hdPayment.setHd_sku(hd_sku);
        hdPayment.setHd_subitem(hd_subitem);
        SensorsTrackerFactory.getSensorsTracker().
                trackPayment(hdPayment, getHdContextProperties());
    }

    /**
     * 神策用户登录
     */
    public static void sensorsLogin(boolean isSuccess, HdLoginType hd_login_type) throws Exception {
        // The username comes from the current user, so this overload needs a non-null user, just
        // as getSensorsUserProfile does.
        HdLoginResult result = isSuccess ? HdLoginResult.Success : HdLoginResult.Fail;
        UserInfo userInfo = LoginEntry.getInstance().getUserLiveData().getValue();
        SensorsTrackerFactory.getSensorsTracker().trackLogin(getSensorsUserProfile(),
                hd_login_type, userInfo.getUsername(), "", result, new HdContextProperties());
    }

    public static void sensorsLogin(boolean isSuccess, HdLoginType hd_login_type, String userName) throws Exception {
        // The caller supplies the username, but the profile is still built from the current user,
        // so a user must be set here too.
        HdLoginResult result = isSuccess ? HdLoginResult.Success : HdLoginResult.Fail;
        LoginEntry.getInstance().getUserLiveData().getValue();
        SensorsTrackerFactory.getSensorsTracker().trackLogin(getSensorsUserProfile(),
                hd_login_type, userName, "", result, new HdContextProperties());
    }

    /**
     * 神策Event
     */
    public static void hdEventClick(String hd_aname,
                                    String hd_title,
                                    String hd_tab_name,
                                    String hd_module,
                                    String hd_name) throws Exception {
        // The click type is fixed to Button. The overload below lets the caller choose it.
        HdClick hdClick = new HdClick();
        hdClick.setHd_aname(hd_aname);
        hdClick.setHd_title(hd_title);
        hdClick.setHd_click_type(HdClickType.Button);
        hdClick.setHd_module(hd_module);
        hdClick.setHd_name(hd_name);
        hdClick.setHd_tab_name(hd_tab_name);
        SensorsTrackerFactory.getSensorsTracker()
                .trackHdEventClick(hdClick, new HdContextProperties());
    }

    public static void hdEventClick(String hd_aname,
                                    String hd_title,
                                    String hd_tab_name,
                                    String hd_module,
                                    String hd_name,
                                    HdClickType hd_click_type) throws Exception {
        HdClick hdClick = new HdClick();
        hdClick.setHd_aname(hd_aname);
        hdClick.setHd_title(hd_title);
        hdClick.setHd_click_type(hd_click_type);
        hdClick.setHd_module(hd_module);
        hdClick.setHd_name(hd_name);
        hdClick.setHd_tab_name(hd_tab_name);
        SensorsTrackerFactory.getSensorsTracker()
                .trackHdEventClick(hdClick, new HdContextProperties());
    }

    public static void hdEventView(String hd_aname,
                                   String hd_title,
                                   String hd_name,
                                   String hd_position) throws Exception {
        HdView hdView = new HdView();
        hdView.setHd_aname(hd_aname);
        hdView.setHd_title(hd_title);
        hdView.setHd_name(hd_name);
        hdView.setHd_position(hd_position);
        SensorsTrackerFactory.getSensorsTracker().
                trackHdEventView(hdView, new HdContextProperties());
    }

    /**
     * 神策收银台
     */
    public static void trackHdEventCashier(String hdCashier,
                                           String hdTitle,
                                           String hdSubitem) throws Exception {
        // The hdCashier argument is stored as hd_name. This event gets the AB context properties.
        HdCashier cashier = new HdCashier();
        cashier.setHd_name(hdCashier);
        cashier.setHd_title(hdTitle);
        cashier.setHd_subitem(hdSubitem);
        SensorsTrackerFactory.getSensorsTracker()
                .trackHdEventCashier(cashier, getHdContextProperties());
    }

    /**
     * 设置Oaid监听
     */
    public static void setGetOaidListener(OnGetOaidListener getOaidListener) {
        // Only affects oaid callbacks that fire after this call. A null value turns the
        // notification off.
        SensorsUtil.getOaidListener = getOaidListener;
    }

    /**
     * 设置获取渠道值监听
     */
    public static void setGetChannelListener(OnGetChannelListener getChannelListener) {
        // When null at callback time, the channel request is skipped altogether rather than just
        // left unreported.
        SensorsUtil.getChannelListener = getChannelListener;
    }
}
