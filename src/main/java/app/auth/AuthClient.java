/*
 * Builds and holds a shared auth client for one app id, along with the session and reporting state
 * around it. createInstance makes the client, or logs out the old one and rebuilds it when the app
 * id changes. It then checks that both required activities are declared in the manifest and starts
 * SdkDispatcher with params for the app. The constructor wires one SessionInfo into an AuthSession
 * and a SessionManager, starts the stat classes through reflection when they are present, and
 * fills AttaReporter with app and install details before flushing its queued records.
 * setAccessToken, setOpenId and logout all write through the SessionInfo held in session, and each
 * one reports itself through reportEvent.
 */
package app.auth;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.List;

import common.DeviceHolder;
import common.DeviceUtils;
import common.SdkConfig;
import common.SdkParams;
import core.AuthSession;
import device.DeviceInfoUtils;
import dispatch.SdkDispatcher;
import log.SdkLog;
import report.AttaRecord;
import report.AttaReporter;
import report.BuglyReportThread;
import report.StatHook;
import session.SessionInfo;
import session.SessionManager;

public final class AuthClient {

	/**
	 * Assigned only by createInstance, and replaced there when a different app id comes in.
	 */
	public static AuthClient instance;
	/**
	 * Set to true by setPermissionGranted and never cleared in this class.
	 */
	public static boolean permissionGranted;
	/**
	 * Its info field holds the SessionInfo and its manager field holds the matching
	 * SessionManager; the casts below rely on info being a SessionInfo.
	 */
	public final AuthSession session;
	/** The session as the QQ login code sees it: its token and its login agent. */
	public final callback.ApiCallbackWrapper qqAuth;

	/**
	 * Reports event str to AttaReporter with the args flattened into one string. An empty or
	 * odd-length args array is dropped whole, so ("a","1","b") sends "" and ("a","1","b","2")
	 * sends "a:1|b:2".
	 */
	public static void reportEvent(String str, Object... args) {
		String str2 = "";
		// arguments are key/value pairs joined as "key:value|key:value"
		if (args.length != 0 && args.length % 2 == 0) {
			StringBuilder sb = new StringBuilder();
			int length = args.length;
			for (int i = 0; i < length; i += 2) {
				// The separator goes only between pairs, so a single pair has no leading or
				// trailing bar.
				if (i > 0) {
					sb.append('|');
				}
				sb.append(args[i]);
				sb.append(':');
				sb.append(args[i + 1]);
			}
			str2 = sb.toString();
		}
		AttaReporter.getInstance().report(str, str2, "");
	}

	/**
	 * Settles the device model and marks permission as granted. The model is taken from
	 * DeviceInfoUtils after init, falls back to Build.MODEL, and becomes "unknown" if both are
	 * blank. The result is cached in deviceInfoUtils.model and persisted under build_model in
	 * device_info_file.
	 */
	public static void setPermissionGranted() {
		SdkLog.d("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: " + true);
		DeviceInfoUtils deviceInfoUtils = DeviceHolder.info;
		Context appContext = SdkConfig.appContext;
		deviceInfoUtils.init(appContext);
		String deviceModel = deviceInfoUtils.model;
		String str = Build.MODEL;
		if (deviceModel == null || deviceModel.isEmpty()) {
			deviceModel = str;
		}
		SdkLog.d("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: " + true + ", model = " + deviceModel);
		// The trim catches a whitespace-only value that the isEmpty check above let through, for
		// example Build.MODEL being "  ".
		if (deviceModel == null || deviceModel.trim().isEmpty()) {
			SdkLog.e("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + deviceModel + "]");
			deviceModel = "unknown";
		}
		permissionGranted = true;
		Context context = SdkConfig.appContext;
		SdkLog.d("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = " + deviceModel);
		if (deviceModel.trim().isEmpty()) {
			deviceInfoUtils.model = "";
			if (context != null) {
				context.getSharedPreferences("device_info_file", Context.MODE_MULTI_PROCESS).edit().remove("build_model").commit();
				return;
			}
			return;
		}
		String str3 = deviceInfoUtils.model;
		// When the model came from deviceInfoUtils itself, this match returns early. Only a
		// fallback value is written, for example an empty cached model with Build.MODEL "ABC"
		// stores "ABC".
		if (str3 != null && str3.equals(deviceModel)) {
			SdkLog.d("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.");
			return;
		}
		deviceInfoUtils.model = deviceModel;
		if (context != null) {
			context.getSharedPreferences("device_info_file", Context.MODE_MULTI_PROCESS).edit().putString("build_model", deviceInfoUtils.model).commit();
			SdkLog.d("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.");
		}
	}

	/**
	 * Returns false only on NameNotFoundException for either activity, after logging a sample
	 * manifest entry that uses the scheme "tencent" plus str. Any other throwable is logged and
	 * the check goes on, so it counts as a pass.
	 */
	public static boolean checkManifestConfig(Context context, String str) {
		try {
			context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity"), 128);
		} catch (PackageManager.NameNotFoundException unused) {
			SdkLog.e("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity" + ("没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencent" + str + "\" />,详细信息请查看官网文档." + "\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencent" + str + "\" />\n</intent-filter>\n</activity>"));
			return false;
		} catch (Throwable th) {
			SdkLog.e("openSDK_LOG.Tencent", "checkManifestConfig exception", th);
		}
		// This second check runs only after AuthActivity was found, so a missing AuthActivity is
		// reported alone.
		try {
			context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity"), 128);
		} catch (PackageManager.NameNotFoundException unused2) {
			SdkLog.e("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
			return false;
		} catch (Throwable th2) {
			SdkLog.e("openSDK_LOG.Tencent", "checkManifestConfig exception", th2);
		}
		return true;
	}

	/**
	 * Stores the application context in SdkConfig.appContext before anything else, because later
	 * steps such as setPermissionGranted-style reads and the database delete use that static
	 * value.
	 */
	public AuthClient(String appid, Context context) {
		SdkConfig.appContext = context.getApplicationContext();
		SdkLog.d("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
		AuthSession authSession = new AuthSession(15, false);
		SdkLog.d("openSDK_LOG.QQAuth", "new QQAuth() --start");
		SessionInfo sessionInfo = new SessionInfo();
		// expireTime starts at -1 until a token is saved.
		sessionInfo.expireTime = -1L;
		sessionInfo.appId = appid;
		// A failure to start the report thread is ignored, so construction continues.
		try {
			new BuglyReportThread(sessionInfo, 1).start();
		} catch (Exception unused) {
		}
		authSession.info = sessionInfo;
		authSession.manager = new SessionManager(sessionInfo);
		// For example, app id "123" gives "Aqc123".
		String statKey = "Aqc" + ((SessionInfo) authSession.info).appId;
		// start the Tencent stat service through reflection, if it is on the classpath
		try {
			StatHook.statConfig = Class.forName("com.tencent.stat.StatConfig");
			StatHook.statService = Class.forName("com.tencent.stat.StatService");
			StatHook.reportQQ = StatHook.statService.getMethod("reportQQ", Context.class, String.class);
			StatHook.trackCustomEvent = StatHook.statService.getMethod("trackCustomEvent", Context.class, String.class, String[].class);
			Class cls = StatHook.statService;
			Class cls2 = Integer.TYPE;
			// The result is not stored. If the method is absent, the lookup throws and the whole
			// block stops before anything is enabled.
			cls.getMethod("commitEvents", Context.class, cls2);
			Class cls3 = StatHook.statConfig;
			Class cls4 = Boolean.TYPE;
			StatHook.setEnableStatService = cls3.getMethod("setEnableStatService", cls4);
			StatHook.init(context, sessionInfo);
			StatHook.statConfig.getMethod("setAutoExceptionCaught", cls4).invoke(StatHook.statConfig, Boolean.FALSE);
			StatHook.statConfig.getMethod("setEnableSmartReporting", cls4).invoke(StatHook.statConfig, Boolean.TRUE);
			// 1440 minutes is 24 hours, one send period per day.
			StatHook.statConfig.getMethod("setSendPeriodMinutes", cls2).invoke(StatHook.statConfig, 1440);
			Class cls5 = Class.forName("com.tencent.stat.StatReportStrategy");
			StatHook.statConfig.getMethod("setStatSendStrategy", cls5).invoke(StatHook.statConfig, cls5.getField("PERIOD").get(null));
			StatHook.statService.getMethod("startStatService", Context.class, String.class, String.class).invoke(StatHook.statService, context, statKey, Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
			// Reached only when every reflective step succeeded, so started stays false after any
			// partial failure.
			StatHook.started = true;
		} catch (Exception e) {
			SdkLog.e("OpenConfig", "start4QQConnect exception: " + e.toString());
		}
		context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).edit().putString("bcb3903995", "3.5.17.lite").apply();
		SdkLog.d("openSDK_LOG.QQAuth", "new QQAuth() --end");
		SdkLog.d("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
		this.session = authSession;
		// The wrapper gets the same info and manager objects as session, so token changes made
		// through either are visible to both.
		this.qqAuth = new callback.ApiCallbackWrapper(authSession.info, authSession.manager);
		AttaReporter reporter = AttaReporter.getInstance();
		reporter.getClass();
		SdkLog.v("AttaReporter", "init");
		reporter.appId = appid;
		reporter.appName = DeviceUtils.getAppName(context);
		// setup runs first with the app's own package and later with the QQ package. Each version
		// field is read right after its own setup call, so reordering these lines would change
		// which values get copied.
		SdkConfig.setup(context, SdkConfig.getPackageName());
		reporter.appVersion = SdkConfig.appVersion;
		reporter.pkgName = SdkConfig.getPackageName();
		DeviceUtils.reset();
		boolean isQQInstalled = DeviceUtils.getPackageInfo(context, "com.tencent.mobileqq") != null;
		SdkLog.d("openSDK_LOG.SystemUtils", "isQQInstalled " + isQQInstalled);
		// Stored as the text "1" or "0", not as a boolean.
		reporter.qqInstall = isQQInstalled ? "1" : "0";
		SdkConfig.setup(context, "com.tencent.mobileqq");
		reporter.qqVersion = SdkConfig.qqVersion;
		// records queued before init get the now known app and QQ details
		List<AttaRecord> list = reporter.dirtyData;
		while (!list.isEmpty()) {
			// remove(0) drains the queue in insertion order and moves each record into reports,
			// leaving dirtyData empty.
			AttaRecord record = list.remove(0);
			record.params.put("appid", reporter.appId);
			record.params.put("app_name", reporter.appName);
			record.params.put("app_ver", reporter.appVersion);
			record.params.put("pkg_name", reporter.pkgName);
			record.params.put("qq_install", reporter.qqInstall);
			record.params.put("qq_ver", reporter.qqVersion);
			record.params.put("openid", reporter.openId);
			// For example, time 1000, app id 123 and open id "abc" give "1000_123_abc"; a null
			// open id shows up as the text "null".
			record.params.put("time_appid_openid", record.params.get("time") + "_" + reporter.appId + "_" + reporter.openId);
			SdkLog.v("AttaReporter", "fixDirtyData--------------------------" + record);
			reporter.reports.add(record);
		}
		Context sdkAppContext = SdkConfig.appContext;
		if (sdkAppContext != null) {
			// deleteDatabase simply returns false if the file does not exist.
			sdkAppContext.deleteDatabase("sdk_report.db");
		}
		DeviceHolder.info.init(context);
	}

	/**
	 * Synchronized on the class, so concurrent callers build at most one client per call sequence.
	 * Returns null for an empty appId without touching instance. A failed manifest check also
	 * returns null, but by then instance is already set, so a later call with the same id reuses
	 * it.
	 */
	public static synchronized AuthClient createInstance(Application application, String appId) {
		SdkConfig.appContext = application.getApplicationContext();
		SdkLog.d("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId);
		if (TextUtils.isEmpty(appId)) {
			SdkLog.e("openSDK_LOG.Tencent", "appId should not be empty!");
			return null;
		}
		AuthClient authClient = instance;
		if (authClient == null) {
			instance = new AuthClient(appId, application);
		} else {
			String appId2 = (String) ((SessionInfo) authClient.session.info).appId;
			SdkLog.d("openSDK_LOG.Tencent", "getAppId() appid =" + appId2);
			AttaReporter.getInstance().report("getAppId", "", appId2);
			// A different id logs out the old client first, which clears its stored token, open id
			// and per-app keys before the replacement is built.
			if (!appId.equals(appId2)) {
				instance.logout();
				instance = new AuthClient(appId, application);
			}
		}
		// The manifest check runs on every call, including when an existing instance is reused.
		if (!checkManifestConfig(application, appId)) {
			return null;
		}
		reportEvent("createInstance", "appid", appId);
		SdkParams create = SdkParams.create(application, appId);
		SdkDispatcher sdkDispatcher = SdkDispatcher.getInstance();
		sdkDispatcher.params = create;
		// The dispatcher gets fresh params and is started on every successful call, not only the
		// first one.
		sdkDispatcher.start();
		SdkLog.d("openSDK_LOG.Tencent", "createInstance()  -- end");
		return instance;
	}

	/**
	 * Clears the saved token by passing null with expiry "0", then the open id, then the per-appId
	 * preference entries.
	 */
	public final void logout() {
		SdkLog.d("openSDK_LOG.Tencent", "logout()");
		reportEvent("logout", new Object[0]);
		AuthSession authSession = this.session;
		((SessionInfo) authSession.info).saveAccessToken(null, "0");
		SessionInfo sessionInfo = (SessionInfo) authSession.info;
		sessionInfo.saveOpenId(null);
		String appId = sessionInfo.appId;
		SharedPreferences.Editor edit = SessionInfo.getPrefs().edit();
		// Keys are the NO_WRAP Base64 of the appId bytes plus a suffix, so they are per appId.
		edit.remove(Base64.encodeToString(SdkConfig.toBytes(appId), Base64.NO_WRAP) + "_spkey");
		edit.remove(Base64.encodeToString(SdkConfig.toBytes(appId), Base64.NO_WRAP) + "_spkey");
		edit.remove(Base64.encodeToString(SdkConfig.toBytes(appId), Base64.NO_WRAP) + "_aes_google");
		// apply writes asynchronously, so the removals may not be on disk yet when this returns.
		edit.apply();
		SdkLog.d("openSDK_LOG.QQToken", "removeSession sucess");
	}

	/**
	 * expiresIn is passed as a string straight to saveAccessToken, so it must be in whatever
	 * format SessionInfo parses.
	 */
	public final void setAccessToken(String accessToken, String expiresIn) {
		SdkLog.d("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = " + expiresIn);
		reportEvent("setAccessToken", new Object[0]);
		AuthSession authSession = this.session;
		SdkLog.d("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = " + expiresIn);
		((SessionInfo) authSession.info).saveAccessToken(accessToken, expiresIn);
	}

	public final void setOpenId(String openId) {
		SdkLog.d("openSDK_LOG.Tencent", "setOpenId() --start");
		reportEvent("setOpenId", new Object[0]);
		// SdkConfig.appContext is set by the constructor and by createInstance.
		Context context = SdkConfig.appContext;

		AuthSession authSession = this.session;
		SdkLog.d("openSDK_LOG.QQAuth", "setOpenId() --start");
		SessionInfo sessionInfo = (SessionInfo) authSession.info;
		// The open id is saved before reportOpenId is called, so it sees the new value.
		sessionInfo.saveOpenId(openId);
		StatHook.reportOpenId(context, sessionInfo);
		SdkLog.d("openSDK_LOG.QQAuth", "setOpenId() --end");

		SdkLog.d("openSDK_LOG.Tencent", "setOpenId() --end");
	}
}
