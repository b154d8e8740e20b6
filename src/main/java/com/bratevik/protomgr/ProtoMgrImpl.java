/*
 * Coordinates a native protocol SDK for an Android app. Each init overload copies the app identity
 * and runs initsdk, which resolves the native library directory and starts the JNI layer. It then
 * creates the login and session modules, sends debug access-point settings and possibly a login
 * request, and starts the SDK service, the tracer and statistics reporting. Callers pass ProtoReq
 * objects to sendRequest, which marshals them for the native layer; results return through
 * onEvent, which routes each one by message type to its module. The mStartSdk and mInited flags
 * gate sending, and native callbacks use a private "lbscache" preferences file as a Base64 store.
 */
package com.bratevik.protomgr;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.util.Base64;
import android.util.SparseArray;

import app.tracing.tortemex.TracerInstaller;

import com.dw.android.itna.DwItna;
import com.tortemex.tracer.shared.Options;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.InitConfig;
import com.yy.hiidostatis.api.PropCoreImpl;
import com.yy.hiidostatis.api.StatisApi;
import com.bratevik.base.IYYAPICallback;
import com.bratevik.base.MshBuffer;
import com.bratevik.base.ProtoReq;
import com.bratevik.base.YYSdkService;
import com.bratevik.jni.YYSdk;
import com.bratevik.login.LoginImpl;
import com.bratevik.misc.ConfigLoader;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.ISvc;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SDKParam;
import com.bratevik.qosreport.QosReportImpl;
import com.bratevik.report.ReportImpl;
import com.bratevik.sess.SessionImpl;
import com.bratevik.svc.SvcImpl;
import com.bratevik.utils.HiidoMetricsHelper;
import com.bratevik.utils.YLog;

import java.net.MalformedURLException;
import java.util.Locale;
import java.util.Map;

public class ProtoMgrImpl implements IYYAPICallback {
    /**
     * Returned by getSDKVersin and sent as "sdkv" in the init statistics event.
     */
    private static String mSDKVersin = "2019062101";
    /**
     * Static, so it is shared by every instance: the latest init call replaces it for all of them,
     * and the service, anti-res, tracer and statistics calls read it.
     */
    private static Context mContext = null;
    private SessionImpl mSess = null;
    private LoginImpl mLogin = null;
    private SvcImpl mSvc = null;
    private ReportImpl mReport = null;
    private QosReportImpl mQosReport = null;
    /**
     * Filled by buildAppInfo from the copied fields below and handed to initModule; it holds
     * references to those arrays, not copies.
     */
    private SDKParam.AppInfo mAppInfo = null;
    private byte[] mAppName;
    private byte[] mAppVer;
    private byte[] mLogFilePath = null;
    /**
     * Stays null until set by an init overload that supplies libPath; initsdk fills it from the
     * package's nativeLibraryDir when it is still null.
     */
    private byte[] mLibFilePath = null;
    /**
     * True only after the JNI layer reports it initialised in initsdk; deInit clears it.
     * sendRequest refuses to send while it is false.
     */
    private boolean mInited = false;
    /**
     * Set at the start of every init call, even one that later fails or returns early; cleared
     * first in deInit. initsdk refuses to run while it is false.
     */
    private boolean mStartSdk = false;
    private long mTerminalType = 0;
    /**
     * Opened in initsdk; the LBS and client-config cache methods read it, so they need initsdk to
     * have run first.
     */
    private SharedPreferences mLbsCache;
    /**
     * Read from the native layer once JNI init succeeds; remains 0 until then.
     */
    private int signalLocalPort = 0;
    /**
     * Merged into by setType2Icon and shared by reference with mAppInfo and getType2Icon.
     */
    private SparseArray<byte[]> mType2Icon = new SparseArray<byte[]>();
    private boolean writeLog = true;
    private boolean useIpV6 = false;

    /**
     * Set asynchronously by the statistics SDK's device-id callback in initHiido; null until that
     * callback fires.
     */
    private String hiidoId;

    private YYSdk mSdkJni;

    private YYSdkService mYYSdkService = null;

    private StatisApi mStatisAPI = null;

    private HiidoMetricsHelper mHiidoMetrics = null;

    public ProtoMgrImpl() {
        super();
        mInited = false;
        mAppInfo = new SDKParam.AppInfo();
    }

    /**
     * Creates the login module on first use and then reuses it. The lock is the same instance
     * monitor that deInit holds while it clears the module references.
     */
    public ILogin getLogin() {
        synchronized (this) {
            if (mLogin == null) {
                mLogin = new LoginImpl(this);
            }
            return mLogin;
        }
    }

    /**
     * Created lazily and reused until deInit sets it back to null, after which the next call
     * builds a new session.
     */
    public ISession getSess() {
        if (mSess == null) {
            mSess = new SessionImpl(this);
        }
        return mSess;
    }

    public byte[] getLogFilePath() {
        return mLogFilePath;
    }

    public HiidoMetricsHelper getHiidoMetricsHelper(){
        return mHiidoMetrics;
    }

    public String getHiidoId(){
        return hiidoId;
    }

    public byte[] getLibFilePath() {
        return mLibFilePath;
    }

    public ISvc getSvc() {
        if (mSvc == null) {
            mSvc = new SvcImpl(this);
        }
        return mSvc;
    }

    public StatisApi getStatisAPI(){
        return mStatisAPI;
    }

    public ReportImpl getReport() {
        if (mReport == null) {
            mReport = new ReportImpl(this);
        }
        return mReport;
    }

    public QosReportImpl getQosReport() {
        if (mQosReport == null) {
            mQosReport = new QosReportImpl(this);
        }
        return mQosReport;
    }

    /**
     * Return codes: 255 when the SDK was never started or is not inited; -1 for a null request,
     * modType 10001 or reqType -1; 2 when marshalling throws; otherwise the native send result.
     * The start check runs first, so a null request sent before init yields 255 rather than -1.
     */
    public int sendRequest(ProtoReq req) {
        if (mStartSdk == false)
            return 255;
        if (req == null || req.modType() == 10001 || req.reqType() == -1) {
            return -1;
        }

        byte[] data;

        if (req.modType() == 0 && req.reqType() == 101) {
            YLog.info("YYSDK", "=====sendRequest TransmitDataViaSignalTunel");
        }
        if (mInited) {
            try {
                // The buffer starts at 4 KB and draws from the pool that initsdk allocates and
                // deInit releases, so marshalling is only attempted while mInited is true.
                MshBuffer tb =
                        new MshBuffer(4 * 1024, SignalByteBufferPool.get());
                data = req.HPmarshall(tb);
                tb.freeBuffer();
            } catch (Exception ex) {
                YLog.info("yysdk",
                        "=====exception e=" + ex.toString()
                                + " reqType=" + req.reqType() + " modtype=" + req.modType());
                return 2;
            }
            // The marshalled bytes are copied out by HPmarshall before the buffer is freed, so
            // data stays valid for the native call.
            return YYSdk.sendRequest(req.modType(), req.reqType(), data);
        }
        return 255;
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo; if the lookup throws,
     * appInfo stays null and the result is false.
     */
    public static boolean isDebugMode(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            YLog.error("isDebugMode", "error!!");
            e.printStackTrace();
        }
        boolean isDebug = (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0);
        YLog.info("Utils", "isDebugMode debuggable: " + isDebug);
        return isDebug;
    }

    public String getSDKVersin() {
        return mSDKVersin;
    }

    /**
     * Runs after a successful initsdk. systemInit runs before the debug config and the optional
     * login request, so those requests reach an initialised login module.
     */
    private void initModule(SDKParam.AppInfo appInfo, SDKParam.LoginInfo loginInfo) {
        mLogin = (LoginImpl) getLogin();
        mSess = (SessionImpl) getSess();

        mLogin.systemInit();

        configDbgInfo();

        if (loginInfo != null) {
            LoginRequest.LoginWithAuthReq waReq = new LoginRequest.LoginWithAuthReq();
            waReq.mAuthData = loginInfo.mLoginAuthInfo;
            // Props is a SparseArray, so entries are walked by index and copied by key into the
            // auth request; an empty props set sends the request with no extra properties.
            if (loginInfo.props.size() > 0) {
                for (int i = 0; i < loginInfo.props.size(); i++) {
                    int key = loginInfo.props.keyAt(i);
                    waReq.setProps(key, loginInfo.props.get(key));
                }
            }
            getLogin().sendRequest(waReq);
        }
    }

    /**
     * Variant used when the caller supplies debug routing directly: it uses the map instead of the
     * local config file and never sends a login request.
     */
    private void initModule(SDKParam.AppInfo appInfo, SDKParam.LoginInfo loginInfo,
            Map<Byte, LoginRequest.ConfigDbgItem> dbgInfo) {
        mLogin = (LoginImpl) getLogin();
        mSess = (SessionImpl) getSess();

        mLogin.systemInit();

        setDbgInfo(dbgInfo);
    }

    /**
     * 配置底层调试信息.
     */
    private void configDbgInfo(){
        String info = ConfigLoader.readConfig();
        if(!info.equals("")){
            // 读取底层需要的配置
            LoginRequest.ConfigDbgAPReq configReq = new LoginRequest.ConfigDbgAPReq();
            String[] infos = info.split("\n");
            for(String cfg : infos){
                // cfg 为 each line string
                // 逗号分隔
                String[] blocks = cfg.split(",");
                // A line with fewer than three comma fields stops the whole method. Nothing is
                // sent, not even the settings from earlier valid lines.
                if(blocks.length < 3){
                    YLog.info("YYSDK", "read Config error");
                    return;
                }
                if(blocks[0].contains("signal")){
                    configReq.configSignalAp((byte) 1, blocks[1].getBytes(), blocks[2].getBytes());
                }
                if(blocks[0].contains("svc")){
                    configReq.configSignalAp((byte) 2, blocks[1].getBytes(), blocks[2].getBytes());
                }
                if(blocks[0].contains("debug") && blocks[1].contains("1")){
                    configReq.setDebugState(true);
                }
            }
            YLog.info("YYSDK", "send ConfigDbgAPReq mode " + (int) configReq.mDbgMode + " signal ip " + new String(configReq.mSignalApIp) + "signal port " + new String(configReq.mSignalApPort)
                    + " svc ip " + new String(configReq.mSvcApIp) + "svc port " + new String(configReq.mSvcApPort));
            getLogin().sendRequest(configReq);
        }
    }
    /**
     * Builds the same ConfigDbgAPReq from a map. Key 1 sets the signal access point and key 2 the
     * other services' point. A key that is absent leaves that side unset, but the request is still
     * sent. A null map sends nothing.
     */
    private void setDbgInfo(Map<Byte, LoginRequest.ConfigDbgItem> dbgMap) {
        if (null == dbgMap){
            YLog.info("YYSDK", "send set ConfigDbgAPReq mode 0");
            return;
        }

        //获取各dbg服务信息
        LoginRequest.ConfigDbgAPReq configReq = new LoginRequest.ConfigDbgAPReq();

        //配置上行的线路
        LoginRequest.ConfigDbgItem dbgItem = dbgMap.get((byte) 1);
        if (dbgItem != null){
            configReq.configSignalAp((byte) 1, dbgItem.mIP.getBytes(), dbgItem.mPort.getBytes());
        }

        //配置其他服务的线路
        dbgItem = dbgMap.get((byte) 2);
        if (dbgItem != null){
            configReq.configSignalAp((byte) 2, dbgItem.mIP.getBytes(), dbgItem.mPort.getBytes());
        }

        YLog.info("YYSDK", "send set ConfigDbgAPReq mode " + (int) configReq.mDbgMode + " signal ip " + new String(configReq.mSignalApIp) + "signal port " + new String(configReq.mSignalApPort)
                + " svc ip " + new String(configReq.mSvcApIp) + "svc port " + new String(configReq.mSvcApPort));

        //发送消息
        getLogin().sendRequest(configReq);
    }

    //获取本地连接的端口
    public int getSignalLocalPort() {
        return signalLocalPort;
    }

    /**
     * mStartSdk is cleared before the inited check, so sendRequest returns 255 at once even if
     * deInit then finds nothing to tear down.
     */
    public void deInit() {
        mStartSdk = false;

        if (mInited == false) {
            YLog.info("YYSDK", "deInit error, ProtoSDKMgrImpl is not initialized!!");
            return;
        }
        mInited = false;
        // The native SDK is shut down before the buffer pool is released, so no native send can
        // still be marshalling into pooled buffers.
        YYSdk.DeInitSDK();

        SignalByteBufferPool.release();

        if (mYYSdkService != null) {
            mYYSdkService.deInit();
        }

        // Dropping the module references under the instance lock means the next getLogin, getSess,
        // getReport or getSvc call creates fresh modules for a later init.
        synchronized (this) {
            YLog.info("YYSDK", "ProtoMgrImpl jni deInit");

            mLogin = null;
            mSess = null;
            mReport = null;
            mSvc = null;
            mSdkJni = null;
            mYYSdkService = null;
        }
        YLog.info("YYSDK", "protoMgrImp deinit success");
    }

    /**
     * Needs mStartSdk, which every init sets first. The modules are created before the JNI object
     * so that native callbacks arriving through onEvent find their targets.
     */
    private boolean initsdk(Context ctx) {
        if (mStartSdk == false) {
            YLog.info("YYSDK","ProtoMgrImpl::initsdk: sdk has been not started");
            return false;
        }
        if (mLibFilePath == null) {
            String libPath = "";
            try {
                PackageManager manager = ctx.getPackageManager();
                ApplicationInfo info =
                        manager.getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_SHARED_LIBRARY_FILES);
                // If the lookup throws, libPath stays empty and the JNI layer is given an empty
                // path.
                libPath = info.nativeLibraryDir;
            } catch (Exception e) {
                YLog.info("YYSDK", "ProtoMgrImpl::initsdk: get libpath failed!");
            }
            mLibFilePath = libPath.getBytes();
        }

        mLbsCache = ctx.getSharedPreferences("lbscache", Context.MODE_PRIVATE);


        mLogin = (LoginImpl) getLogin();
        mSess = (SessionImpl) getSess();
        mReport = getReport();
        mSvc = (SvcImpl) getSvc();

        mSdkJni = new YYSdk(this);

        if (mSdkJni != null) {
            mSdkJni.init(mLibFilePath);
        }

        // On failure, mInited stays false and the buffer pool is not allocated, so sendRequest
        // keeps returning 255.
        if (!mSdkJni.isInit()) {
            YLog.info("YYSDK", "ProtoMgrImpl::initsdk: init jni failed");
            return false;
        }
        SignalByteBufferPool.alloc();
        mInited = true;

        signalLocalPort = YYSdk.getLocalSockPort();

        YLog.info("YYSDK", "ProtoMgrImpl::initsdk: init successfully");
        return true;
    }

    /**
     * Stores a private copy of the input. A null or empty array leaves any earlier value
     * unchanged, and this rule applies to each byte-array setter below.
     */
    void setAppName(byte[] appName) {
        if (appName != null && appName.length > 0) {
            byte[] data = new byte[appName.length];
            System.arraycopy(appName, 0, data, 0, appName.length);
            this.mAppName = data;
        }
    }

    public byte[] getAppName() {
        return mAppName;
    }

    void setAppVer(byte[] appVer) {
        if (appVer != null && appVer.length > 0) {
            byte[] data = new byte[appVer.length];
            System.arraycopy(appVer, 0, data, 0, appVer.length);
            this.mAppVer = data;
        }
    }

    public byte[] getAppVer() {
        return mAppVer;
    }

    void setLogFilePath(byte[] logFile) {
        if (logFile != null && logFile.length > 0) {
            byte[] data = new byte[logFile.length];
            System.arraycopy(logFile, 0, data, 0, logFile.length);
            this.mLogFilePath = data;
        }
    }

    void setLibFilePath(byte[] libFile) {
        if (libFile != null && libFile.length > 0) {
            byte[] data = new byte[libFile.length];
            System.arraycopy(libFile, 0, data, 0, libFile.length);
            this.mLibFilePath = data;

        }
    }

    void setTerminalType(long terminalType) {
        this.mTerminalType = terminalType;
    }

    private void setType2Icon(SparseArray<byte[]> type2Icon) {
        for (int i = 0; i < type2Icon.size(); i++) {
            int key = type2Icon.keyAt(i);
            if (type2Icon.get(key) != null) {
                this.mType2Icon.put(key, type2Icon.get(key));
            }
        }
    }

    /**
     * Copies references, not arrays, so later setter calls replace the fields but do not change
     * what mAppInfo already points to.
     */
    private void buildAppInfo() {
        mAppInfo.appname = mAppName;
        mAppInfo.appVer = mAppVer;
        mAppInfo.logPath = this.mLogFilePath;
        mAppInfo.terminalType = mTerminalType;
        mAppInfo.type2Icon = mType2Icon;
    }

    public long getTerminalType() {
        return mTerminalType;
    }

    public boolean getWriteLog() {
        return writeLog;
    }

    public boolean getUseIpV6() {
        return useIpV6;
    }

    /**
     * Always reports that the module was not loaded.
     */
    public Boolean loadMod(int modId) {
        return false;
    }

    public Boolean getInited() {
        return mInited;
    }

    public android.content.Context getAppContext() {
        return mContext;
    }

    /**
     * Native callback: returns the bytes stored Base64-encoded under "lbsDynDefaultLbs" by
     * cacheDynDefLbs.
     */
    @Override
    public byte[] getDynDefLbs() {
        String encode = mLbsCache.getString("lbsDynDefaultLbs", "");
        byte[] data = Base64.decode(encode, Base64.DEFAULT);
        YLog.info("YYSDK", "getDynDefLbs data size=" + data.length);
        return data;
    }

    // 获取服务器的字典文件版本号和settings设置
    @Override
    public byte[] getCliConfig() {
        String encode = mLbsCache.getString("clientConfig", "");
        byte[] data = Base64.decode(encode, Base64.DEFAULT);
        return data;
    }

    /**
     * On API 9 and above apply writes to disk in the background; on older versions commit writes
     * synchronously. The two cache methods below follow the same rule.
     */
    @Override
    @TargetApi(9)
    public void cacheDynDefLbs(byte[] data) {
        String encode = Base64.encodeToString(data, Base64.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            mLbsCache.edit().putString("lbsDynDefaultLbs", encode).apply();
        } else {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
            mLbsCache.edit().putString("lbsDynDefaultLbs", encode).commit();
        }
    }

    // 缓存服务器返回的配置
    @Override
    @TargetApi(9)
    public void cacheCliConfig(byte[] data) {
        String encode = Base64.encodeToString(data, Base64.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            mLbsCache.edit().putString("clientConfig", encode).apply();
        } else {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
            mLbsCache.edit().putString("clientConfig", encode).commit();
        }
    }

    /*
    数据上报到lbs服务器路由
     */
    @Override
    public byte[] getLbsIp(int appId) {
        YLog.info("YYSDK", "getLbsIp appId=" + appId);
        String key = appId + "";
        String encode = mLbsCache.getString(key, "");
        byte[] data = Base64.decode(encode, Base64.DEFAULT);
        return data;
    }

    @Override
    @TargetApi(9)
    public void cacheLbsIp(int appId, byte[] data) {
        String key = appId + "";
        String encode = Base64.encodeToString(data, Base64.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            mLbsCache.edit().putString(key, encode).apply();
        } else {
            YLog.info("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
            mLbsCache.edit().putString(key, encode).commit();
        }
    }

    @Override
    public int getISPType() {
        // Native callback; delegates to the service using the static context set by init.
        return YYSdkService.getISPType(mContext);
    }

    @Override
    public void updateNetInfo() {
        // 此函数被底层调用, 可以在这里获取网络信息
        YYSdkService.updateNetInfo(mContext);
    }

    @Override
    public byte[] getAntiRes(byte[] data, int uid) {
        // Passes the stored app name as a string, so it depends on init having supplied a
        // non-empty appname.
        return DwItna.exec(mContext, data, new String(mAppName), uid);
    }

    public SparseArray<byte[]> getType2Icon() {
        return mType2Icon;
    }

    /**
     * Initializes the SDK with the given app info and optional login info.
     */
    public synchronized void init(Context pCtx, SDKParam.AppInfo appInfo, SDKParam.LoginInfo loginInfo) {
        mStartSdk = true;
        if (mInited) {
            YLog.info("YYSDK",
                    "ProtoMgrImp::init: with appinfo, system has been inited");
            return;
        }
        setAppName(appInfo.appname);
        setAppVer(appInfo.appVer);
        setType2Icon(appInfo.type2Icon);
        setTerminalType(appInfo.terminalType);
        setLogFilePath(appInfo.logPath);
        setLibFilePath(appInfo.libPath);
        buildAppInfo();
        this.writeLog = appInfo.writeLog;
        this.useIpV6 = appInfo.useIpV6;

        mContext = pCtx;
        YLog.setLogLevel(appInfo.logLevel);
        if (!initsdk(pCtx)) {
            YLog.info("YYSDK",
                    "ProtoMgrImp::init: with appinfo, init sdk failed");
            return;
        }
        initModule(mAppInfo, loginInfo);

        // The service is created only once and is kept across failed init attempts. deInit stops
        // it and clears it, so a later init builds a new one.
        if (mYYSdkService == null) {
            mYYSdkService = new YYSdkService(mContext);

            mYYSdkService.init();
        }

        initTracer(appInfo.appname);
        initHiido(appInfo.appname);

        YLog.info("YYSDK", "ProtoMgrImp::init: with appinfo, successfully: appname:"
                + new String(appInfo.appname) + ", appVer:" + new String(appInfo.appVer));
    }


    /**
     * Same sequence as the overload above, except that debug routing comes from dbgInfo and not
     * the config file, no login request is sent, and writeLog and useIpV6 keep their current
     * values.
     */
    public synchronized void init(Context pCtx, SDKParam.AppInfo appInfo,
                                  SDKParam.LoginInfo loginInfo,
                                  Map<Byte, LoginRequest.ConfigDbgItem> dbgInfo) {
        mStartSdk = true;
        if (mInited) {
            YLog.info("YYSDK",
                    "ProtoMgrImp::init: with appinfo, system has been inited");
            return;
        }
        setAppName(appInfo.appname);
        setAppVer(appInfo.appVer);
        setType2Icon(appInfo.type2Icon);
        setTerminalType(appInfo.terminalType);
        setLogFilePath(appInfo.logPath);
        setLibFilePath(appInfo.libPath);
        buildAppInfo();

        mContext = pCtx;
        YLog.setLogLevel(appInfo.logLevel);
        if (!initsdk(pCtx)) {
            YLog.info("YYSDK",
                    "ProtoMgrImp::init: with appinfo, init sdk failed");
            return;
        }
        initModule(mAppInfo, loginInfo, dbgInfo);

        if (mYYSdkService == null) {
            mYYSdkService = new YYSdkService(mContext);

            mYYSdkService.init();
        }

        initTracer(appInfo.appname);
        initHiido(appInfo.appname);

        YLog.info("YYSDK", "ProtoMgrImp::init: with appinfo, successfully: appname:"
                + new String(appInfo.appname) + ", appVer:" + new String(appInfo.appVer));
    }

    /**
     * Takes raw fields instead of AppInfo, so the icon map, library path, log level, writeLog and
     * useIpV6 are left unchanged. verInt is used only in the final log line.
     */
    public synchronized void init(Context pCtx, byte[] appname, byte[] appVer, int verInt,
            byte[] logPath, long terminalType, SDKParam.LoginInfo loginInfo) {
        mStartSdk = true;
        if (mInited) {
            YLog.info("YYSDK",
                    "ProtoMgrImp::init: with appname, system has been inited");
            return;
        }
        setAppName(appname);
        setAppVer(appVer);
        setTerminalType(terminalType);
        setLogFilePath(logPath);
        buildAppInfo();

        mContext = pCtx;
        if (!initsdk(pCtx)) {
            YLog.info("YYSDK", "ProtoMgrImp::init: with appname, init sdk failed");
            return;
        }
        initModule(mAppInfo, loginInfo);

        if (mYYSdkService == null) {
            mYYSdkService = new YYSdkService(mContext);

            mYYSdkService.init();
        }

        initTracer(appname);
        initHiido(appname);

        YLog.info("YYSDK", "ProtoMgrImp::init: with appinfo, appname: appname:"
                + new String(appname) + ", appVer:" + new String(appVer) + ", verInt:" + verInt);
    }

    /**
     * Uses the app name as the tracer component name, with a fixed default when it is null. A
     * MalformedURLException from building the options is caught, in which case no tracer is
     * installed.
     */
    private void initTracer(byte [] appname) {

        String name = "android_opentracing_sdk";
        if (appname != null) {
            name = new String(appname);
        }
        try {

            Options.OptionsBuilder builder =
                    new Options.OptionsBuilder();
            builder.withComponentName(name);
            Options tracer = builder.build();
            TracerInstaller.install(mContext, tracer);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs mAppName and mAppVer to have been set, since both are turned into strings. The
     * statistics API is created before reportInitEvent uses it. The device id arrives later
     * through the listener.
     */
    private void initHiido(byte [] appname) {
        String appname_ = new String(appname);
        String appv_ = new String(mAppVer);

        InitConfig hOption = new InitConfig();

        hOption.appId = "yysignalsdk";
        hOption.appKey = "YOUR_HIIDO_APP_KEY";
        hOption.from = appname_;
        hOption.ver = appv_;

        mStatisAPI = new StatisApi();
        mStatisAPI.init(mContext, hOption);

        mHiidoMetrics = new HiidoMetricsHelper();
        mHiidoMetrics.initMetricsWorker(mContext,"YOUR_HIIDO_APP_KEY", appv_);

        HiidoSDK.instance().getHdid(mContext, new HiidoSDK.HdidListener() {
            @Override
            public void onHdidReceived(String s) {
                hiidoId = s;
            }
        });
        reportInitEvent(appname_);
    }

    /**
     * On API 24 and above the first entry of the user's locale list is used, and older versions
     * use the default locale. lang joins language and country, for example "en-US".
     */
    private void reportInitEvent(String appname) {
        String appv = new String(mAppVer);

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String lang = locale.getLanguage() + "-" + locale.getCountry();
        String osver = android.os.Build.VERSION.RELEASE;
        String model = android.os.Build.MODEL;

        PropCoreImpl hOption = new PropCoreImpl();
        hOption.put("said", (long)1235687104);
        hOption.put("sdkv", getSDKVersin());
        hOption.put("appv", appv);
        hOption.put("appn", appname);
        hOption.put("osver", osver);
        hOption.put("model", model);
        hOption.put("lang", lang);

        mStatisAPI.reportEventAsync("ystinit", hOption, false, true);
        YLog.info("reportInitEvent", "appv: " + appv +";osver:" + osver+";model:" + model+";lang:" + lang);

    }

    /**
     * Routes native events by type: 0 to login, 1 to session, 3 to report, 4 to svc and 7 to QoS.
     * Type 10001 is ignored. An event whose module has not been created, or whose type has no
     * route, is dropped without any effect.
     */
    @Override
    public void onEvent(int msgType, int result, byte[] data) {
        if (msgType == 10001) {
            return;
        }

        if (mLogin != null && msgType == 0) {
            mLogin.onEvent(msgType, result, data);
            return;
        }
        if (mSess != null && msgType == 1) {
            mSess.onEvent(msgType, result, data);
            return;
        }

        if (mReport != null && msgType == 3) {
            mReport.onEvent(msgType, result, data);
            return;
        }

        if (mSvc != null && msgType == 4) {
            mSvc.onEvent(msgType, result, data);
            return;
        }
        if (mQosReport != null && msgType == 7) {
            mQosReport.onEvent(msgType, result, data);
            return;
        }
    }
}
