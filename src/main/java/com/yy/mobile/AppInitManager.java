package com.yy.mobile;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.dispatch.ImNetworkMonitor;
import app.sdk.ImCoreWrapper;
import app.sdk.SdkInitializer;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SDKParam;
import com.garvato.business.Env;
import com.garvato.common.core.CoreImplRegistry;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.network.RequestQueue;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.crash.CrashSdk;
import com.yy.mobile.ui.update.AppUpdateProxy;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.AppSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Start-up work that GarvaToApp.onCreate hands over: crash capture (initCrash, in every process
 * that wants it) and, in the main process, the server settings, the signal, account and IM SDKs,
 * the databases and then the cores (init). The SDKs come before the cores because the cores take
 * their modules (IProtoMgr's login, session and svc, AuthSDK, ImCoreWrapper's handlers) when they
 * are created.
 */
public class AppInitManager {
    private static final String TAG = "AppInitManager";

    /* The app's id, as the crash SDK knows it (CrashSdk) */
    private static final String APP_NAME = "yym339and";
    /* Account (UDB) app id and key: placeholders, as elsewhere in the tree (CommissionData) */
    private static final String UDB_APP_ID = "YOUR_UDB_APP_ID";
    private static final String UDB_APP_KEY = "YOUR_UDB_APP_KEY";
    private static final String UDB_TERMINAL_TYPE = "0";
    /* IM SDK start values; the tree names none */
    private static final int IM_PROTO_VERSION = 0;
    private static final int IM_APP_TOKEN = 0;
    /* Live kit (YLKLive) app id, scene id and service app id; the tree names none */
    private static final int LIVE_APP_ID = 0;
    private static final int LIVE_SCENE_ID = 0;
    private static final int LIVE_SVC_APP_ID = 0;

    private AppInitManager() {
    }

    /**
     * Crash capture for the given process; the logs are attached to crash reports.
     */
    public static void initCrash(String processName, Application application) {
        MLog.info(TAG, "initCrash process:%s", processName);
        CrashSdk.initCrashSDK(application, processName, () -> {
            File[] files = MLog.getLogFiles();
            return files != null ? Arrays.asList(files) : new ArrayList<File>();
        });
    }

    /**
     * Main process only, on the main thread, after BasicConfig holds the context and the log is
     * set up.
     */
    public static void init(Application application) {
        MLog.info(TAG, "init start");
        boolean debuggable = BasicConfig.getInstance().isDebuggable();
        String appVersion = appVersion(application);
        String sdkLogPath = new File(BasicConfig.getInstance().getLogDir(), "sdklog").getAbsolutePath();

        // Ports and URLs first, so nothing below talks to the wrong servers.
        Env.getInstance().applyAllSettings();

        SDKParam.AppInfo appInfo = new SDKParam.AppInfo();
        appInfo.appname = APP_NAME.getBytes();
        appInfo.appVer = appVersion.getBytes();
        appInfo.logPath = sdkLogPath.getBytes();
        IProtoMgr.instance().init(application, appInfo);
        // The svc module reports to the one handler manager the cores add their handlers to
        // (GmSvcCore, PbServiceCoreImpl, RequestQueue), and the queue of svc data starts sending.
        IProtoMgr.instance().getSvc().watch(SdkInitializer.getHandlerMgr());
        RequestQueue.getInstance().start();

        boolean authInit = AuthSDK.init(application, UDB_APP_ID, UDB_APP_KEY, UDB_TERMINAL_TYPE, false);
        MLog.info(TAG, "AuthSDK init:%b", authInit);
        // The account screens' client: their requests go out on the signal login channel.
        AuthUiManager.getInstance().init(application, UDB_APP_ID, null, UDB_APP_KEY, debuggable, null);

        ImNetworkMonitor.initialize(application, "", "", appVersion, IM_PROTO_VERSION, IM_APP_TOKEN, sdkLogPath, debuggable);
        ImCoreWrapper.notifyImInitFinish();

        // The media core's live parts read the kit's context and ids when they are created.
        YLKLive.getInstance().init(application, new AppSet(LIVE_APP_ID, LIVE_SCENE_ID, LIVE_SVC_APP_ID, APP_NAME, appVersion), sdkLogPath);

        CoreManager.init(application, CoreImplRegistry.getImplementations());
        // The databases open before the cores that store in them; DbManager.init makes the auth
        // core itself, after the core database is open.
        DbManager.init(application);
        CoreManager.initCores(application);
        // The update library's ids, version and folder, before the main screen checks for updates.
        AppUpdateProxy.INSTANCE.init(application);
        MLog.info(TAG, "init end");
    }

    private static String appVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, "appVersion", e);
            return "";
        }
    }
}
