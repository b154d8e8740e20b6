/*
 * Sets up push delivery for the app: one PushMgr, reached through getInstace, starts the in-house
 * push service and whichever vendor or aggregator push SDKs the device and settings allow, then
 * binds to PushService through the IPushSvc interface. init stores the context, app key and
 * database helper and calls initAllPush, which sets up Umeng, Getui and JiGuang, broadcast
 * receivers and a JobScheduler job timed for a configured hour, and then either starts YY push at
 * once or picks one vendor channel and leaves that start to a timer that waits for its token.
 * initYYPush loads the tickets, sets mInit and starts and binds the service. Once bound,
 * mRemoteService carries appRegister, appBind, appUnbind and the reporting calls, which log and
 * return while it is null. Tokens from SDK callbacks arrive through setThirdPartyToken and
 * setUmengToken and reach the service as start extras and bind arguments, while message state and
 * account data go through the lazily created PushDBHelper.
 */
package com.yy.pushsvc;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import anet.channel.util.AppLifecycle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.DownloadProvider;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.base.OptionConfig;
import com.yy.base.PushConfigAccessor;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.hdid.HdidProvider;
import com.yy.pushsvc.facknotification.FackManager;
import com.yy.pushsvc.facknotification.FakeNotificationConfig;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.keeplive.activity.KeepAliveActivity;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.receiver.PushJiGuangWakedResultReceiver;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.receiver.ThirdpartyPushTokenReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.report.ReportToServerByHttp;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.services.GeTuiService;
import com.yy.pushsvc.services.PushGTIntentService;
import com.yy.pushsvc.services.outline.FetchOutlineMsgLocalService;
import com.yy.pushsvc.services.outline.FetchOutlineMsgService;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.thirdparty.PushOppoRegisterCallBack;
import com.yy.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.yy.pushsvc.thirdparty.PushUmengPushReceiver;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class PushMgr {

    /**
     * Sentinel strings that getYYTokenFromDbInMainProc returns in place of null, so report calls
     * that pass its result along get a printable value.
     */
    private static final String DB_HELPER_IS_NULL = "mDBHelper is null";
    private static final String HAS_NO_YY_TOKEN = "db has no yyToken";
    private static final String TAG = "PushMgr";
    /**
     * Target time of day for the scheduled job, 20:10 by default. Static, so shared by every
     * PushMgr; setJobSchedulerTime sets it, and calculateSchedulerDelay overwrites both fields
     * with the randomised time it picks, which then becomes the base for its next call.
     */
    private static int schedulerHour = 20;
    private static int schedulerMinute = 10;
    /**
     * App key read through AppPackageUtil in init and passed with each remote-service call and
     * start intent; when it is zero, doStartService leaves the AppID extra out.
     */
    private static volatile int mAppKey;
    /**
     * Lazily created by getInstace on first use.
     */
    private static PushMgr mIntance;

    /**
     * HMS client built in registerThirdPartyPush on HMS-capable devices only; getTokenSync reads
     * it and reconnects it, and on other devices it stays null.
     */
    private volatile HuaweiApiClient client;
    /**
     * Registration and account tickets filled by initYYPush from AppPackageUtil; before that they
     * are null, and doStartService leaves the AppTicket extra out.
     */
    private byte[] mTicket = null;
    private byte[] mAccountTicket = null;

    /**
     * Binder proxy to PushService, set in onServiceConnected and cleared on disconnect; each
     * forwarding method checks it for null first, so calls made before the bind completes are
     * logged and dropped.
     */
    private volatile IPushSvc mRemoteService;

    /**
     * 本端PUSH
     */
    public String mPushType = "yypush";


    /**
     * Delay in milliseconds before the token-wait timers fire. Each vendor branch of
     * registerThirdPartyPush sets it to 18000, and the timers raise any value at or below 5000 to
     * 5000.
     */
    private long mThirdPartyPushRegisterTimeout = 5 * 1000;

    /**
     * Set when Getui is actually initialised in registerGetuiSdk; registerThirdPartyPush reads it
     * to decide whether GeTui goes into the tag set on the fallback path.
     */
    private volatile boolean isRegisterGetuiPush = false;

    /**
     * Set when a JiGuang app key exists and JPushInterface.init ran; registerThirdPartyPush then
     * adds the JiGuang tag and reads the registration id right away.
     */
    private volatile boolean isRegisterJiGuangPush = false;

    /**
     * Umeng token bytes, written through setUmengToken and returned by getUmengToken; the wait
     * timers treat null as no Umeng token yet and register again.
     */
    private volatile byte[] mThirdTokenForNonSys = null;
    /**
     * 三方PUSH TOKEN
     */
    private volatile byte[] mThirdPartyToken = null;
    /**
     * Receivers collected by addAppReceiver; doStartService sends them as the AppReceiverList
     * extra only when the list is not empty.
     */
    private ArrayList<ComponentName> mAppReceiverList = new ArrayList<>();
    /**
     * 是否注册了U-meng的PUSH
     */
    public boolean mRegisterUmeng = false;
    /**
     * Application context after init; the timers, binding and reporting all read it, so they
     * depend on init or setContext having run first.
     */
    public volatile Context mContext = null;
    /**
     * 注册的JobscheduId
     */
    private int mJobId = 0;
    /**
     * Created in init or lazily by getDB once mContext is set; the database-backed methods call
     * getDB first and then use this field directly.
     */
    private volatile PushDBHelper mDBHelper = null;
    /**
     * 是否使用jobScheduler
     */
    private volatile boolean mIsUseJobSchedulerFlag = true;
    /**
     * Set only by the initYYPush task after the tickets are loaded; the timers and the initYYPush
     * task return early once it is true, so later timer runs and repeat calls do nothing.
     */
    public volatile boolean mInit = false;
    /**
     * Set by initAllPush after the job is scheduled; init returns at once when it is true.
     */
    public volatile boolean mPushMgrInit = false;
    /**
     * Seconds the main process waits before registering Umeng; the value 5 gives a 5000 ms
     * postDelayed.
     */
    private static int delayUmengRegister = 5;

    /**
     * True until init runs and sets it to false; initYYPush binds without starting the service
     * only while it is still true and shouldInit reports the main process.
     */
    private boolean mDestroyOnExit = true;

    /**
     * Connection for the bind made in doBindService: it stores the proxy when the bind completes
     * and restarts and rebinds when the service is lost.
     */
    private ServiceConnection mRemoteConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves mRemoteService as it was, so the forwarding methods keep
            // treating the service as unbound.
            if (binder == null) {
                PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected unable to conn to svc");
                return;
            }
            PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected");
            try {
                mRemoteService = IPushSvc.Stub.asInterface(binder);
            } catch (Throwable e) {
                PushLog.inst().log("PushMgr ServiceConnection.onServiceConnected :" + Log.getStackTraceString(e));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PushLog.inst().log("PushMgr ServiceConnection.onServiceDisconnected");
            // The proxy is cleared first so callers stop using the dead binder; then the service
            // is started again with the current app key and rebound, and onServiceConnected sets
            // the proxy once the new bind completes.
            mRemoteService = null;
            doStartService(mAppKey);
            doBindService();
        }

    };


    public PushMgr() {
    }

    /**
     * Runs only in the main process; other processes return before the tracker is touched.
     * Foreground and background changes go to the service as updateActivityState(true) for
     * background and false for foreground. A change that happens while mRemoteService is null is
     * not replayed later.
     */
    private void appStateTracker(Context context) {
        if (!AppPackageUtil.isMainProcess(context)) {
            return;
        }
        try {
            AppStateTracker.init(context, null);
            AppStateTracker.track(context, new AppStateTracker.AppStateChangeListener() {
                @Override
                public void appTurnIntoBackGround() {
                    PushLog.inst().log("PushMgr,appTurnIntoBackGround");
                    try {
                        if (mRemoteService != null) {
                            mRemoteService.updateActivityState(true);
                        }
                    } catch (Throwable e) {
                        Log.e(TAG, "appTurnIntoBackGround Throwable:" + Log.getStackTraceString(e));
                    }

                }

                @Override
                public void appTurnIntoForeground() {
                    PushLog.inst().log("PushMgr,appTurnIntoForeground");
                    try {
                        if (mRemoteService != null) {
                            mRemoteService.updateActivityState(false);
                        }
                    } catch (Throwable e) {
                        Log.e(TAG, "appTurnIntoForeground Throwable:" + Log.getStackTraceString(e));
                    }
                }
            });
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr- appStateTracker: " + Log.getStackTraceString(e));
        }

    }

    /**
     * Picks a randomised time of day at or after schedulerHour:schedulerMinute, stores it back
     * into those statics and returns the minutes from now until it, moving to tomorrow once that
     * time has passed today. The result is in minutes; schedulerJob turns it into seconds and then
     * milliseconds.
     */
    private long calculateSchedulerDelay() {
        Time time = new Time();
        time.setToNow();
        int currentHour = time.hour;
        int currentMinute = time.minute;
        int expectedHour = schedulerHour;

        final int expectedMinuteMax = schedulerMinute + 30;

        // With the default minute 10, nextInt(40) gives 0..39, the modulo by 31 maps that to
        // 0..30, and adding 10 gives a minute in 10..40; in general the new minute lies 0 to 30
        // minutes after the stored one.
        int expectedMinuteDelay = new Random().nextInt(expectedMinuteMax);
        expectedMinuteDelay = expectedMinuteDelay % (expectedMinuteMax - schedulerMinute + 1) + schedulerMinute;
        // A minute of 60 or more can only come from a stored minute of 30 or above; it moves the
        // target to the next hour, wrapping 23 to 0, and only the remainder modulo 60 is kept as
        // the minute.
        if(expectedMinuteDelay >= 60)
        {
            expectedHour++;
            expectedHour %= 24;
        }

        schedulerHour = expectedHour;
        schedulerMinute = expectedMinuteDelay%60;
        PushLog.inst().log("currentHour = " + currentHour + ", " + "currentMinute = " + currentMinute +
                ", " + "schedulerHour = " + schedulerHour + ", " + "schedulerMinute = " + schedulerMinute);

        // Target hour still ahead today: for example at 18:30 with a target of 20:25 this returns
        // (20-18)*60 - 30 + 25 = 115 minutes.
        if ((currentHour >= 0) && (currentHour < expectedHour)) {
            return (expectedHour - currentHour) * 60 - currentMinute + schedulerMinute;
        }
        // Same hour: a minute still ahead gives the plain difference; otherwise the target is
        // taken as tomorrow, so 20:30 against 20:25 gives 4*60 - 30 + 20*60 + 25 = 1435 minutes.
        if (currentHour == expectedHour) {
            if (currentMinute < schedulerMinute) {
                return schedulerMinute - currentMinute;
            }

            return (24 - currentHour) * 60 - currentMinute + expectedHour * 60 + schedulerMinute;
        }
        // Hour already past: count to midnight and then on to the target, so 21:00 against 20:25
        // gives 3*60 - 0 + 20*60 + 25 = 1405 minutes, which is 23 h 25 min.
        return (24 - currentHour) * 60 - currentMinute + expectedHour * 60 + schedulerMinute;
    }

    /**
     * Re-enables the JiGuang push service, the download provider and
     * PushJiGuangWakedResultReceiver when an earlier disableJiGuangComponent left them disabled; a
     * component in any other state is left alone. DONT_KILL_APP keeps the running process alive
     * while the setting changes.
     */
    private void checkJiGuangComponentIsDisable(Context context) {
        ComponentName pushComponentName = new ComponentName(context, cn.jpush.android.service.PushService.class);
        PackageManager pm = context.getPackageManager();
        int pushSvcStatus = context.getPackageManager().getComponentEnabledSetting(pushComponentName);
        // Only an explicit DISABLED state is reset, and it goes back to DEFAULT, which restores
        // what the manifest declares.
        if (pushSvcStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            pm.setComponentEnabledSetting(pushComponentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        }

        ComponentName downloadSvcComponentName = new ComponentName(context, DownloadProvider.class);
        int downloadSvcStatus = context.getPackageManager().getComponentEnabledSetting(downloadSvcComponentName);
        if (downloadSvcStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            pm.setComponentEnabledSetting(downloadSvcComponentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        }

        ComponentName receiverComponentName = new ComponentName(context, PushJiGuangWakedResultReceiver.class);
        int receiverSvcStatus = context.getPackageManager().getComponentEnabledSetting(receiverComponentName);
        if (receiverSvcStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            pm.setComponentEnabledSetting(receiverComponentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Arms a one-shot check, at the register timeout but never under 5000 ms, that decides whether
     * YY push can start. With no network it arms itself again; with no vendor token it retries
     * Umeng and broadcasts the token-receiver action; with a vendor token it retries Umeng if
     * needed and calls initYYPush. Any throw inside the task is logged.
     */
    private void checkThirdPartyPushInitFinishedLater() {
        if (mInit) {
            PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater already init");
            return;
        }
        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkPush");
                // initYYPush or another timer may have finished while this task waited; in that
                // case only a missing Umeng token is logged.
                if (mInit) {
                    if (mThirdTokenForNonSys == null) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
                    }
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                    } else {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
                        // Without a network the check is put off by another full timeout; the
                        // recursive call makes a new Timer and returns at once if mInit became
                        // true in the meantime.
                        checkThirdPartyPushInitFinishedLater();
                        return;
                    }
                    // Vendor token still missing after the wait: YY push is not started here, and
                    // the broadcast goes to the ThirdpartyPushTokenReceiver that
                    // registerBroadcastReceiver registered for the same action.
                    if (mThirdPartyToken == null) {
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                        if (mThirdTokenForNonSys == null) {
                            // On OPPO-capable devices the Umeng channel switch stored in the
                            // database can stop the retry; only the exact value off does so.
                            if (AppPackageUtil.isSupportOpush(mContext) && AppPackageUtil.getChannelSwitch("umeng", mDBHelper).equals("off")) {
                                PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                            } else {
                                PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack(mContext));
                            }
                        }
                        Intent intent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                        // setPackage limits delivery to receivers inside this app.
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                    } else {
                        if (mThirdTokenForNonSys == null) {
                            if (AppPackageUtil.isSupportOpush(mContext) && AppPackageUtil.getChannelSwitch("umeng", mDBHelper).equals("off")) {
                                PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                            } else {
                                PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack(mContext));
                            }
                        }
                        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
                        // Vendor token present: YY push starts even when the Umeng token is still
                        // missing, since Umeng registration was only retried above.
                        initYYPush();
                    }
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };
        // Each call creates its own Timer thread, and the task runs once, not repeatedly.
        Timer timer = new Timer();
        long delay = mThirdPartyPushRegisterTimeout;
        if (delay <= 5 * 1000) {
            delay = 5 * 1000;
        }
        PushLog.inst().log("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + delay);
        timer.schedule(checkTask, delay);
    }

    /**
     * Fallback for devices with no supported vendor channel. After the timeout it registers Umeng
     * again if no Umeng token has arrived, arms checkUmengToken for one more try, and then starts
     * YY push whether or not the token came. With no network it returns without rearming, so this
     * timer never starts YY push in that case.
     */
    private void checkUmengPushInitFinishedLater() {
        if (mInit) {
            PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater already init");
            return;
        }

        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkuPush");
                if (mInit) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run already init");
                    return;
                }
                try {
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys));
                    } else {
                        return;
                    }
                    if (mThirdTokenForNonSys == null) {
                        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
                        PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack(mContext));
                        checkUmengToken();
                    }
                    // initYYPush is called right after the retry, not after a new token arrives,
                    // so the Umeng token can still be null when the service is started.
                    initYYPush();
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater in run, error: " + StringUtil.exception2String(e));
                }
            }
        };

        Timer timer = new Timer();
        long delay = mThirdPartyPushRegisterTimeout;
        if (delay <= 5 * 1000) {
            delay = 5 * 1000;
        }
        PushLog.inst().log("PushMgr.checkUmengPushInitFinishedLater register timeout=" + delay);
        timer.schedule(checkTask, delay);
    }

    /**
     * One more delayed Umeng registration, at the same delay of at least 5000 ms, skipped if
     * setUmengToken stored a token in the meantime.
     */
    private void checkUmengToken() {
        long delay = mThirdPartyPushRegisterTimeout;
        if (delay <= 5 * 1000) {
            delay = 5 * 1000;
        }
        TimerTask tokenTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_UToken");
                if (mThirdTokenForNonSys == null) {
                    PushAgent.getInstance(mContext).register(new PushUmengRegisterCallBack(mContext));
                } else {
                    PushLog.inst().log("PushMgr.checkUmengToken, umengtoken is not null");
                }
            }
        };
        Timer timer = new Timer();
        timer.schedule(tokenTask, delay);
    }

    /**
     * Disables the JiGuang push service, download provider and wake receiver when no JiGuang app
     * key is configured; checkJiGuangComponentIsDisable reverses this on a later run that has a
     * key.
     */
    private void disableJiGuangComponent(Context context) {
        ComponentName pushComponentName = new ComponentName(context, cn.jpush.android.service.PushService.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(pushComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        ComponentName downloadSvcComponentName = new ComponentName(context, DownloadProvider.class);
        pm.setComponentEnabledSetting(downloadSvcComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        ComponentName receiverComponentName = new ComponentName(context, PushJiGuangWakedResultReceiver.class);
        pm.setComponentEnabledSetting(receiverComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Binds PushService with the action from CommonHelper, falling back to the IPushSvc interface
     * name when none is set; BIND_AUTO_CREATE creates the service if it is not running, and the
     * result reaches mRemoteConnection asynchronously.
     */
    private void doBindService() {
        try {
            PushLog.inst().log("PushMgr.doBindService");
            String action = CommonHelper.getPushAction(mContext);
            if (action == null) {
                action = "com.yy.pushsvc.IPushSvc";
            }
            Intent intent = new Intent(mContext, PushService.class);
            intent.setAction(action);
            mContext.bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.doBindService error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Starts PushService with its state as extras, each added only when its value is present;
     * TestFlag is always added. A failed start is reported at once, and a successful one is
     * checked again after 5 seconds on a Timer thread.
     */
    private void doStartService(int appId) {
        try {
            PushLog.inst().log("PushMgr.doStartService");
            Intent intent = new Intent(mContext, PushService.class);
            if (appId != 0) {
                intent.putExtra("AppID", appId);
            }
            if (mTicket != null) {
                intent.putExtra("AppTicket", mTicket);
            }

            if (mAppReceiverList != null && mAppReceiverList.size() > 0) {
                intent.putExtra("AppReceiverList", mAppReceiverList);
            }
            intent.putExtra("TestFlag", CommonHelper.getTestFlag(mContext));
            // Tokens are forwarded only after registerThirdPartyPush moved mPushType away from its
            // yypush default, that is, only when a vendor branch was taken; on the fallback path
            // neither token is sent here.
            if (this.mThirdPartyToken != null && !mPushType.equals("yypush")) {
                intent.putExtra("ThirdPartyToken", mThirdPartyToken);
            }
            if (this.mThirdTokenForNonSys != null && !mPushType.equals("yypush")) {
                intent.putExtra("UmengToken", mThirdTokenForNonSys);
            }

            ComponentName svcName = mContext.startService(intent);
            // startService returns null when the service cannot be found, and that is reported
            // over HTTP with the reason doStartService-failed.
            if (svcName == null) {
                reportInfoToServerByHttp("doStartService-failed");
            } else {
                // The context is captured when the check is armed, so the later check uses the one
                // present at start time.
                final Context context = mContext;
                TimerTask checkTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().setName("YY_Push_StartSvc");
                            if (context == null) {
                                PushLog.inst().log("PushMgr.doStartService start service, context is null");
                                return;
                            }
                            String appPkgName = context.getPackageName();
                            // isSvcRunning returning 0 counts as not running and is reported; a
                            // null package name is logged as success.
                            if (appPkgName != null && AppPackageUtil.isSvcRunning(context, appPkgName, PushService.class.getName()) == 0) {
                                PushLog.inst().log("PushMgr.doStartService start service failed");
                                reportInfoToServerByHttp("SvcNotRunningAfter5Sec");
                            } else {
                                PushLog.inst().log("PushMgr.doStartService start service success");
                            }
                        } catch (Throwable e) {
                            PushLog.inst().log("PushMgr.doStartService start service failed: " + StringUtil.exception2String(e));
                        }
                    }
                };
                Timer timer = new Timer();
                timer.schedule(checkTask, 1000 * 5);
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.doStartService start service error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Returns the process-wide PushMgr, creating it on first call; creation also hands
     * PushLog.inst() to a pool thread, so its first call runs off the caller's thread.
     */
    public static PushMgr getInstace() {
        if (mIntance == null) {
            mIntance = new PushMgr();
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst();
                }
            });
        }
        return mIntance;
    }

    /**
     * Builds a multi-line block of SDK level, log settings, hdid, app key, ROM, model, test flag
     * and config for the init log; outside the main process it returns only a short marker string.
     */
    private String getMainInfo(Context mContext) {
        if (AppPackageUtil.isMainProcess(mContext)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("----start ver:214.1.741-game").append("\n");
            stringBuffer.append("android ver:" + Build.VERSION.SDK_INT).append("\n");
            stringBuffer.append("log path:" + PushConfigAccessor.getInstance().getLogPath()).append("\n");
            stringBuffer.append("log encrypt:" + PushConfigAccessor.getInstance().isLogEncrypted()).append("\n");
            stringBuffer.append("hdid:" + HdidProvider.getHdid(mContext)).append("\n");
            stringBuffer.append("pushAppid:" + mAppKey).append("\n");
            stringBuffer.append("romInfo:" + RomUtils.getRomInfo()).append("\n");
            stringBuffer.append("model:" + Build.MODEL).append("\n");
            stringBuffer.append("isTestEnv:" + PushConfigAccessor.getInstance().getConfig().isTestEnv).append("\n");
            stringBuffer.append("customSet:" + PushConfigAccessor.getInstance().getConfig());
            return stringBuffer.toString();
        }
        return " is not main process!!";
    }

    /**
     * Fetches the HMS token. If the client is not connected it reconnects and returns, and
     * onConnected calls this method again after the connection succeeds; otherwise the blocking
     * await runs on a pool thread and a non-empty token is stored as mThirdPartyToken, which the
     * wait timer then finds.
     */
    private void getTokenSync() {
        if (!PushMgr.getInstace().client.isConnected()) {
            PushLog.inst().log("PushMgr 获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
            return;
        }
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TokenResult tokenResult = HuaweiPush.HuaweiPushApi.getToken(client).await();
                    if (tokenResult.getTokenRes() != null) {
                        PushLog.inst().log("PushMgr 同步接口获取push token retCode:" + tokenResult.getTokenRes().getRetCode() + ", huaweitoken:" + tokenResult.getTokenRes().getToken());
                        if (tokenResult.getTokenRes().getToken() != null && !tokenResult.getTokenRes().getToken().equals("")) {
                            // getBytes uses the platform default charset; the empty-string check
                            // keeps an empty result from counting as a token.
                            mThirdPartyToken = tokenResult.getTokenRes().getToken().getBytes();
                        }
                    }
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr 同步接口获取push token Throwable " + e);
                }
            }
        });
    }

    /**
     * Per-process setup. The Getui and channel service processes only register Umeng and return.
     * Every other process runs the pool task below, and the main process also registers Umeng on
     * the main looper after delayUmengRegister seconds.
     */
    private void initAllPush(final Context context) {
        PushLog.inst().log("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);
        if (AppPackageUtil.isGtServiceProcess(context)) {
            registerUmengSdk(context);
            return;
        }

        if (AppPackageUtil.isChannelServiceProcess(context)) {
            Log.e(TAG, "init: channel process register umengsdk.");
            registerUmengSdk(context);
            return;
        }

        if (AppPackageUtil.isMainProcess(context)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushMgr.asyncinitAllPush is main process, begin to register umeng push sdk");
                    registerUmengSdk(context);
                }
            }, delayUmengRegister * 1000L);
        }

        // The steps run in sequence on one pool thread: reporting and AppPackageUtil are set up
        // before the SDKs, mPushMgrInit is set once the job is scheduled, and initYYPush is called
        // here only when registerThirdPartyPush returns false. A throw at any step skips the steps
        // after it.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CommonHelper.setUseIpv6(context, PushConfigAccessor.getInstance().getConfig().isUseIpv6);
                    AppPackageUtil.init(context);
                    String pushInfo = getMainInfo(context);
                    PushLog.inst().log("PushMgr.init, begin register push.\n" + pushInfo);
                    Log.i(TAG, "PushMgr.init, begin register push.\n" + pushInfo);
                    PushReporter.getInstance().init(context);
                    appStateTracker(context);
                    TemplateManager.getInstance().init(context);
                    setupFetchOutlineMsg(context);
                    registerGetuiSdk(context, mDBHelper);
                    // JiGuang is set up only when an app key is configured, with its components
                    // re-enabled before JPushInterface.init; without a key the components are
                    // disabled instead.
                    if (AppPackageUtil.getJiGuangAppKey(context) != null) {
                        isRegisterJiGuangPush = true;
                        PushLog.inst().log("PushMgr.initAllPush init JiGuang push sdk");
                        checkJiGuangComponentIsDisable(context);
                        JPushInterface.init(context);
                    } else {
                        PushLog.inst().log("PushMgr.initAllPush do not init JiGuang push sdk");
                        disableJiGuangComponent(context);
                    }

                    // On Huawei devices the installed HMS version is reported before a push
                    // channel is chosen.
                    if (Build.MANUFACTURER != null) {
                        if (Build.MANUFACTURER.equals("HUAWEI")) {
                            uploadHmsVersion(context);
                        }
                    }
                    PushTokenState.getInstance().doReportTask(context, mDBHelper);
                    schedulerJob(context);
                    mPushMgrInit = true;
                    registerBroadcastReceiver(context);
                    reportPermission(context);

                    PushReporter.getInstance().reportABTestEventToHiido("yypushSupportTemplate", PushConfigAccessor.getInstance().getConfig().isSupportTemplate ? "1" : "0");
                    // True means a vendor or fallback timer now owns the call to initYYPush;
                    // false, which happens only with a null context or manufacturer, starts YY
                    // push right here.
                    if (registerThirdPartyPush()) {
                        return;
                    }
                    initYYPush();
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr.initAllPush Throwable:" + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Registers the connectivity and token receivers in each process that reaches this call, and
     * PushScreenChangedReceiver with its own filter only in the main process; a throw in one
     * registration skips those after it.
     */
    private void registerBroadcastReceiver(Context context) {
        PushLog.inst().log("PushMgr.registerBroadcastReceiver");
        try {
            NetworkChangeReceiver receiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, intentFilter);

            ThirdpartyPushTokenReceiver ttReceiver = new ThirdpartyPushTokenReceiver();
            intentFilter = new IntentFilter(CommonHelper.getPushMgrTokenReceiverAction());
            context.registerReceiver(ttReceiver, intentFilter);

            if (AppPackageUtil.isMainProcess(context)) {
                PushScreenChangedReceiver screenReceiver = new PushScreenChangedReceiver(context);
                context.registerReceiver(screenReceiver, PushScreenChangedReceiver.getIntentFilter());
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.registerBroadcastReceiver: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Getui is registered only when the database allows it and a Getui app id is configured. The
     * reflective call reaches registerPushActivity through getDeclaredMethod and setAccessible and
     * passes KeepAliveActivity; if it throws, initialisation still goes on. Otherwise the SDK is
     * initialised with a null service class inside its own try.
     */
    private void registerGetuiSdk(Context context, PushDBHelper mDBHelper) {
        if (AppPackageUtil.isRegGetui(context, mDBHelper) && AppPackageUtil.getGetuiAppId(context) != null) {
            PushLog.inst().log("PushMgr.registerGetuiSdk: register getui push sdk");
            isRegisterGetuiPush = true;
            try {
                Class[] parameterTypes = {Context.class, Class.class};
                Method register = PushManager.class.getDeclaredMethod("registerPushActivity", parameterTypes);
                register.setAccessible(true);
                register.invoke(PushManager.getInstance(), context.getApplicationContext(), KeepAliveActivity.class);
            } catch (Throwable e) {
                PushLog.inst().log("PushMgr- registerGetuiSdk: " + Log.getStackTraceString(e));
            }
            PushReporter.getInstance().reportReturnCodeToMetrics("Gttokenstate", "GetuiTokenReqCnt");
            PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiService.class);
            PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushGTIntentService.class);
        } else {
            try {
                PushManager.getInstance().initialize(context, null);
            } catch (Throwable err) {
                Log.e(TAG, "registerGetuiSdk: ", err);
            }

            PushLog.inst().log("PushMgr- registerGetuiSdk: dont register getui push sdk");
        }
    }

    /**
     * Registers OPPO push with the configured key and secret, then reports success, or the stack
     * trace on failure, under the same event name with the account and the stored YY token.
     */
    private void registerOPushSdk(Context context) {
        try {
            PushLog.inst().log("PushMgr.registerOPushSdk");
            com.heytap.mcssdk.PushManager.getInstance().register(context, AppPackageUtil.getOpushAppkey(context),
                    AppPackageUtil.getOpushAppSecret(context), new PushOppoRegisterCallBack());
            PushReporter.getInstance().newReportSucEvtToHiido(getAccount(), "RegisterOPushException", getYYTokenFromDbInMainProc());
        } catch (Throwable e) {
            PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "RegisterOPushException", Log.getStackTraceString(e), Build.MODEL, getYYTokenFromDbInMainProc());
            PushLog.inst().log("PushMgr.registerOPushSdk, Throwable:" + e.toString());
        }
    }

    /**
     * Chooses one vendor channel by checking support in a fixed order, Xiaomi, HMS, OPPO unless
     * its switch is off, Meizu and vivo, and takes the Umeng-only fallback otherwise. Each vendor
     * branch sets mPushType and the CommonHelper push type, raises the timeout to 18000 ms and
     * arms checkThirdPartyPushInitFinishedLater. The tags collect the channels whose token
     * registration TokenRegisterState should check.
     */
    private boolean registerThirdPartyPush() {
        if (mContext == null) {
            PushLog.inst().log("PushMgr.registerThirdPartyPush context is null");
            return false;
        }

        // A null manufacturer skips every channel and returns false, so initAllPush starts YY push
        // at once.
        if (Build.MANUFACTURER != null) {
            final Set<String> tags = new HashSet<String>();
            if (AppPackageUtil.isSupportMipush(mContext)) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer=" + Build.MANUFACTURER);
                mPushType = "Xiaomi";
                CommonHelper.setPushType("Xiaomi");
                MiPushClient.registerPush(mContext, AppPackageUtil.getXiaomiAppid(mContext), AppPackageUtil.getXiaomiAppkey(mContext));
                PushReporter.getInstance().reportReturnCodeToMetrics("Mitokenstate", "MiTokenReqCnt");
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterXiaomiPush", null);
                mThirdPartyPushRegisterTimeout = 18 * 1000;
                checkThirdPartyPushInitFinishedLater();
                tags.add("Xiaomi");
                tags.add("Umeng");
            } else if (AppPackageUtil.isSupportHms(mContext)) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);
                mPushType = "HUAWEI";
                CommonHelper.setPushType("HUAWEI");
                // The token is requested only after the client connects, when onConnected calls
                // getTokenSync; suspension and connection failure are reported with the account
                // and the token from the bound service.
                client = new HuaweiApiClient.Builder(mContext).addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        PushLog.inst().log("PushMgr.registerThirdPartyPush HuaweiApiClient 连接成功");
                        try {
                            getTokenSync();
                        } catch (Throwable e) {
                            PushLog.inst().log("PushMgr.registerThirdPartyPush Throwable:" + e);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        PushLog.inst().log("PushMgr.registerThirdPartyPush HuaweiApiClient 连接断开");
                        PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "HuaweiTokenResEventId", String.valueOf(cause), "HuaweiApiClient 连接断开", getToken());
                    }
                }).addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        PushLog.inst().log("PushMgr.registerThirdPartyPush HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
                        PushReporter.getInstance().newReportFailEvtToHiido(getAccount(), "HuaweiTokenResEventId", "401", "HuaweiApiClient连接失败，错误码:" + result.getErrorCode(), getToken());
                    }
                })
                        .build();
                client.connect();
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterHuaweiPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Hwtokenstate", "HwTokenReqCnt");

                mThirdPartyPushRegisterTimeout = 18 * 1000;
                checkThirdPartyPushInitFinishedLater();
                tags.add("HUAWEI");
                tags.add("Umeng");
            } else if (AppPackageUtil.isSupportOpush(mContext) && !AppPackageUtil.getChannelSwitch("oppo", mDBHelper).equals("off")) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterOppoPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");

                registerOPushSdk(mContext);
                mPushType = "OPPO";
                CommonHelper.setPushType("OPPO");
                mThirdPartyPushRegisterTimeout = 18 * 1000;
                checkThirdPartyPushInitFinishedLater();
                // Umeng is expected only when its own switch is not off, the same rule the wait
                // timer uses before retrying Umeng.
                if (!AppPackageUtil.getChannelSwitch("umeng", mDBHelper).equals("off")) {
                    tags.add("Umeng");
                }
                tags.add("OPPO");
            } else if (AppPackageUtil.isSupportMeizuPush(mContext)) {
                PushLog.inst().log("PushMgr.registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterMeizuPush", null);
                PushReporter.getInstance().reportReturnCodeToMetrics("Meizutokenstate", "MeizuTokenReqCnt");
                com.meizu.cloud.pushsdk.PushManager.enableCacheRequest(mContext, false);
                com.meizu.cloud.pushsdk.PushManager.register(mContext, AppPackageUtil.getMeizuPushAppId(mContext), AppPackageUtil.getMeizuPushAppKey(mContext));
                mPushType = "Meizu";
                CommonHelper.setPushType("Meizu");
                mThirdPartyPushRegisterTimeout = 18 * 1000;
                checkThirdPartyPushInitFinishedLater();
                tags.add("Meizu");
                tags.add("Umeng");
            } else if (AppPackageUtil.isSupportVivoPush(mContext)) {
                try {
                    PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
                    PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterVivoPush", null);
                    PushReporter.getInstance().reportReturnCodeToMetrics("Vivotokenstate", "VivoTokenReqCnt");
                    // turnOnPush reports its state only to the log; the id is read synchronously
                    // below with getRegId, and an empty result is skipped.
                    PushClient.getInstance(mContext).initialize();
                    PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int i) {
                            PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push, onStateChanged:" + i);
                        }
                    });
                    mPushType = "vivo";
                    CommonHelper.setPushType("vivo");
                    mThirdPartyPushRegisterTimeout = 18 * 1000;
                    checkThirdPartyPushInitFinishedLater();
                    tags.add("vivo");
                    tags.add("Umeng");

                    // A vivo registration id that is already available is handled like a callback
                    // result: it is recorded as registered, dispatched, stored as the third-party
                    // token and passed to the app callback as vivo:<id>, so the wait timer finds a
                    // token.
                    String token = PushClient.getInstance(mContext).getRegId();
                    if (!TextUtils.isEmpty(token)) {
                        TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, null, null, "700");
                        NotificationDispatcher.getInstance().dispatcherToken(mContext, "vivo", token);
                        mThirdPartyToken = token.getBytes();
                        String tokenStr = "vivo:" + token;
                        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(tokenStr);
                            PushReporter.getInstance().newReportSucEvtToHiido(0, "VivoCallbackEvt", null);
                            PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, token = " + tokenStr);
                        } else {
                            PushReporter.getInstance().newReportFailEvtToHiido(0, "VivoCallbackEvt", "", "", "");
                            PushLog.inst().log("PushMgr.registerThirdPartyPush getRegId, call IYYPushTokenCallback.onSuccess, callback is null");
                        }
                    }
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr.registerThirdPartyPush register vivo push Throwable:" + e);
                }
            } else {

                // No vendor channel: mPushType stays yypush, so doStartService forwards no token,
                // and the Umeng fallback timer decides when YY push starts. GeTui and JiGuang join
                // the tags only if initAllPush registered them.
                PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys));
                checkUmengPushInitFinishedLater();
                if (isRegisterGetuiPush) {
                    tags.add("GeTui");
                }
                if (isRegisterJiGuangPush) {
                    tags.add("JiGuang");
                }
                tags.add("Umeng");
            }

            // TokenRegisterState receives the set of channels expected to produce a token for this
            // device.
            TokenRegisterState.getInstance().doStateCheck(tags);
            // JiGuang runs beside whichever channel was chosen, so it is checked after every
            // branch. A non-empty registration id goes to the app callback as jpush:<id> and to
            // the dispatcher; an empty one is recorded as a failed registration.
            if (isRegisterJiGuangPush) {
                String jiguangToken = JPushInterface.getRegistrationID(mContext);
                if (!TextUtils.isEmpty(jiguangToken)) {
                    String tokenStr = "jpush:" + jiguangToken;
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(tokenStr);
                        PushReporter.getInstance().newReportSucEvtToHiido(0, "JiGuangCallbackEvt", null);
                        PushLog.inst().log("PushMgr.registerThirdPartyPush, call IYYPushTokenCallback.onSuccess, token = " + tokenStr);
                    } else {
                        PushReporter.getInstance().newReportFailEvtToHiido(0, "JiGuangCallbackEvt", "", "", "");
                        PushLog.inst().log("PushMgr.registerThirdPartyPush, call IYYPushTokenCallback.onSuccess, callback is null");
                    }
                    String optionCode = "1000";
                    TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", true, null, null, optionCode);
                    NotificationDispatcher.getInstance().dispatcherToken(mContext, "JiGuang", jiguangToken);
                } else {
                    String optionCode = "1010";
                    TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", false, null, "getRegistrationID is empty", optionCode);
                    PushLog.inst().log("PushMgr.registerThirdPartyPush getRegistrationID:" + jiguangToken);
                }
            }
            // Returned whenever the manufacturer is known, leaving the start of YY push to the
            // timer the chosen branch armed.
            return true;
        } else {
            PushLog.inst().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer is null");
            return false;
        }
    }

    /**
     * Sets up Umeng push in the calling process unless the device is a Huawei on Android 9 (API
     * 28) whose uppercased model is in the filter list. Configuration runs on the caller's thread
     * and register runs on a pool thread; a throw from register reaches the callback's onFailure
     * with the exception class name and text. Any throw during configuration is only logged.
     */
    private void registerUmengSdk(Context context) {
        try {
            String filterMODEL[] = new String[]{"MHA-AL00", "BND-AL00", "INE-AL00", "BND-AL10", "STF-AL10", "PAR-AL00", "INE-TL00",
                    "VTR-AL00", "BND-TL10", "PAR-TL00"};
            // Build.MODEL is uppercased before the lookup, so the case of the model string does
            // not change the match.
            boolean inClude = Arrays.asList(filterMODEL).contains(Build.MODEL.toUpperCase());
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.MANUFACTURER.equals("HUAWEI") && inClude) {
                PushLog.inst().log("PushMgr::registerUmengSdk, filterMODEL=" + Build.MODEL);
                return;
            }

            PushLog.inst().log("PushMgr::registerUmengSdk, begin to register umeng push!");

            UMConfigure.init(context, AppPackageUtil.getUmengAppKey(context), "Umeng", 1, AppPackageUtil.getUmengScret(context));

            PushAgent pushAgent = PushAgent.getInstance(context);
            pushAgent.setDisplayNotificationNumber(0);
            if ("214.1.741-game".toUpperCase().contains("SHAPSHOT")) {
                UMConfigure.setEncryptEnabled(false);
                UMConfigure.setLogEnabled(true);
            }
            pushAgent.setMessageHandler(new PushUmengPushReceiver());
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    AppLifecycle.onForeground();
                    PushUmengRegisterCallBack callback = new PushUmengRegisterCallBack(context);
                    try {
                        PushAgent.getInstance(context).register(callback);
                    } catch (Throwable e) {
                        callback.onFailure(e.getClass().getName(), e.toString());
                    }

                    // Reporting is skipped in the Getui and channel service processes, which call
                    // this method from initAllPush without the rest of the setup.
                    if (!AppPackageUtil.isChannelServiceProcess(context) && !AppPackageUtil.isGtServiceProcess(context)) {
                        PushReporter.getInstance().init(context);
                        PushReporter.getInstance().newReportSucEvtToHiido(0L, "RegisterUmengPush", null);
                        PushReporter.getInstance().reportReturnCodeToMetrics("Upushtokenstate", "UmengTokenReqCnt");
                    }
                }
            });
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr- registerUmengSdk: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Uploads a device and app snapshot with the given reason from a pool thread. The TreeMap
     * orders the fields by key name, and a throw while collecting them ends the task with a log
     * line.
     */
    private void reportInfoToServerByHttp(String uploadReason) {
        final String reason = uploadReason;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.currentThread().setName("YY_Push_SrvFail");
                    PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info");

                    TreeMap<String, String> map = new TreeMap<String, String>();
                    String mac = AppPackageUtil.getMac(mContext.getApplicationContext());
                    String imei = AppPackageUtil.getDeviceIDFromMobile(mContext.getApplicationContext());
                    String version = String.valueOf(CommonHelper.getVersion());
                    String brand = Build.BRAND;
                    String model = Build.MODEL;
                    String sdkVer = Build.VERSION.SDK;
                    String sysVer = Build.VERSION.RELEASE;
                    String pushSdkType = "0";
                    String appPackageName = mContext.getApplicationContext().getPackageName();
                    int appId = AppPackageUtil.getAppKey(mContext);
                    String appRunningStatus = String.valueOf(AppPackageUtil.getAppRunningStatus(mContext));

                    map.put("UploadReason", reason);
                    map.put("mac", mac);
                    map.put("imei", imei);
                    map.put("push_sdk_ver", version);
                    map.put("brand", brand);
                    map.put("model", model);
                    map.put("SDKVer", sdkVer);
                    map.put("SysVer", sysVer);
                    map.put("PushSDKType", pushSdkType);
                    map.put("AppPkgName", appPackageName);
                    map.put("AppID", String.valueOf(appId));
                    map.put("AppRunningState", appRunningStatus);

                    // Screen state is added only when a PowerManager is available.
                    PowerManager pManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                    if (pManager != null) {
                        String isScreenOn = String.valueOf(pManager.isScreenOn());
                        map.put("IsScreenOn", isScreenOn);
                    }

                    // report is tried at most three times: failures on tries 1 and 2 loop again, a
                    // third failure hits the break, and success on any try ends the loop.
                    for (int tryUploadCount = 1; !ReportToServerByHttp.report(map); tryUploadCount++) {
                        if (tryUploadCount == 3) {
                            break;
                        }
                    }
                } catch (Throwable e) {
                    PushLog.inst().log("PushMgr.reportInfoToServerByHttp in thread to upload info, upload failed: " + StringUtil.exception2String(e));
                }
            }
        };
        PushThreadPool.getPool().execute(run);
    }

    /**
     * Reads on a pool thread whether notifications are enabled for the app and reports it twice:
     * as push_init_event and as a NotificationPermission property with the account and brand.
     */
    private void reportPermission(final Context context) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
                    boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
                    PushReporter.getInstance().reportEvent("push_init_event", String.valueOf(areNotificationsEnabled));

                    Property property = new Property();
                    property.putString("NotificationPermission", String.valueOf(areNotificationsEnabled));
                    PushReporter.getInstance().reportPermissionEventToHiido(getInstace().getAccount(), "NotificationPermission", Build.BRAND, property);
                } catch (Throwable e) {
                    Log.e(TAG, "run Throwable:" + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Schedules one JobSchedulerService job on Lollipop and later unless setJobSchedulerTime
     * turned the scheduler off. calculateSchedulerDelay gives minutes; RESCHEDULETIMEMS holds that
     * value in seconds and is multiplied by 1000 for the builder.
     */
    private void schedulerJob(Context mContext) {
        try {
            PushLog.inst().log("PushMgr.schedulerJob" + " " + "mIsUseJobSchedulerFlag = " + mIsUseJobSchedulerFlag + ", " + "schedulerHour = " + schedulerHour + ", " + "schedulerMinute = " + schedulerMinute);
            if (mIsUseJobSchedulerFlag && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                ComponentName mJobServiceComponentName = new ComponentName(mContext, JobSchedulerService.class);
                JobInfo.Builder builder = new JobInfo.Builder(mJobId++, mJobServiceComponentName);

                // For a 115-minute delay: 6900 s, a minimum latency of 6,900,000 ms and a deadline
                // 150 s later at 7,050,000 ms, with any network type and no idle or charging
                // requirement.
                final long RESCHEDULETIMEMS = calculateSchedulerDelay() * 60;
                builder.setMinimumLatency(RESCHEDULETIMEMS * 1000);
                builder.setOverrideDeadline((RESCHEDULETIMEMS + 60 * 2 + 30) * 1000);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setRequiresDeviceIdle(false);
                builder.setRequiresCharging(false);
                JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.schedulerJob Throwable:" + e);
        }
    }

    /**
     * Reports the offline-fetch switch in each process that calls it, then, only when the switch
     * is on and the SDK level is above 22, starts FetchOutlineMsgService with the switch, test
     * flag, app key and first delay, plus FetchOutlineMsgLocalService.
     */
    private void setupFetchOutlineMsg(Context context) {
        try {
            int sysSdkVer = AppPackageUtil.getSDKVersion();
            final boolean isEnableFetchOutlineMsg = PushConfigAccessor.getInstance().getConfig().isEnableFetchOutlineMsg;
            final String appKey = "" + AppPackageUtil.getAppKey(context);

            PushLog.inst().log("PushMgr:" + appKey + ".asyncinitAllPush isEnableFetchOutlineMsg:" + isEnableFetchOutlineMsg + ",sysSdkVer:" + sysSdkVer);
            HashMap<String, String> params = new HashMap<String, String>() {
                {
                    put("FetchOutlineMsgEnable", String.valueOf(isEnableFetchOutlineMsg));
                }
            };
            PushReporter.getInstance().reportFetchOutlieMsgEventToHiido("fetchOutlineMsgEnable", appKey, params);
            if (isEnableFetchOutlineMsg && sysSdkVer > 22) {
                Intent service = new Intent(context, FetchOutlineMsgService.class);
                service.putExtra("isEnable", isEnableFetchOutlineMsg);
                service.putExtra("isTestEvn", CommonHelper.getTestFlag(context));
                service.putExtra("appid", AppPackageUtil.getAppKey(context));
                service.putExtra("firstDelayTime", PushConfigAccessor.getInstance().getConfig().firstDelayTime);
                context.startService(service);

                Intent localService = new Intent(context, FetchOutlineMsgLocalService.class);
                context.startService(localService);
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.asyncinitAllPush Throwable:" + Log.getStackTraceString(e));
        }
    }

    /**
     * True only when the current pid belongs to a running process whose name equals the package
     * name, which is the main process. Any exception, including one from looping over a null
     * process list, gives false.
     */
    private boolean shouldInit(Context context) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = null;
            if (am != null) {
                processInfos = am.getRunningAppProcesses();
            }
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }

        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.shouldInit error: " + StringUtil.exception2String(e));
        }
        return false;
    }

    /**
     * Reports the installed version code of the com.huawei.hwid package, or 0 when getPackageInfo
     * returns null, together with the EMUI version; any throw is only logged.
     */
    private void uploadHmsVersion(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.huawei.hwid", PackageManager.GET_INSTRUMENTATION);

            Property property = new Property();
            if (info == null) {
                property.putString("hmsversion", "0");
                PushLog.inst().log("PushMgr.uploadHmsVersion has no install hms");
            } else {
                property.putString("hmsversion", String.valueOf(info.versionCode));
                PushLog.inst().log("PushMgr.uploadHmsVersion version:" + info.versionCode);
            }
            PushReporter.getInstance().reportHmsVersionEventToHiido(0, "HuaweiHmsVersion", AppPackageUtil.getEmuiVersion(), property);

        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.uploadHmsVersion Throwable:" + e);
        }
    }

    /**
     * Receivers reach the service only through the next doStartService, so one added after the
     * service started is sent only on a later start, such as the restart after a disconnect. Null
     * receivers are ignored.
     */
    public void addAppReceiver(ComponentName aReceiver) {
        PushLog.inst().log("PushService.addAppReceiver enter");
        if (mAppReceiverList == null) {
            return;
        }

        if (aReceiver != null) {
            PushLog.inst().log("PushService.addAppReceiver add " + aReceiver.toString());
            mAppReceiverList.add(aReceiver);
        }
    }

    /**
     * Saves the ticket info to the database first, then asks the service to bind the account with
     * the app key, the account ticket from initYYPush, the app version, the Umeng token and the
     * hdid. Returns true only when the remote call returned; an unbound service or a throw gives
     * false. The database write stays even if the remote call then fails.
     */
    public boolean appBind(String account, int type, String extra) {
        TicketInfo tiecketInfo = new TicketInfo(account, type, extra);
        PushLog.inst().log("PushMgr.appBind, acc=" + account);
        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appBind ticket.length=" + (mAccountTicket == null ? 0 : mAccountTicket.length)
                        + ", before PushService.appBind mThirdTokenForNonSys = " + new String(mThirdTokenForNonSys == null ? "null".getBytes() : mThirdTokenForNonSys)
                        + ", mThirdPartyToken = " + new String(mThirdPartyToken == null ? "null".getBytes() : mThirdPartyToken));

                savePushAccountToPersistence(tiecketInfo);
                mRemoteService.appBind(mAppKey, account, extra, type, this.mAccountTicket, false, CommonHelper.getAppVer(), mThirdTokenForNonSys, HdidProvider.getHdid(mContext));
                return true;
            } catch (Throwable tr) {
                PushLog.inst().log("PushMgr.appBind error: " + StringUtil.exception2String(tr));
            }
        } else {
            PushLog.inst().log("PushMgr.appBind mRemoteService == null");
        }
        return false;
    }

    /**
     * Forwards deregistration for the app key; it does nothing while the service is unbound, and
     * remote errors are only printed.
     */
    public void appDeregister() {
        if (mRemoteService != null) {
            try {
                mRemoteService.appDeregister(mAppKey);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * Registers the app with the service using the registration ticket loaded by initYYPush; it
     * does nothing until onServiceConnected has set the proxy.
     */
    public void appRegister() {
        PushLog.inst().log("PushMgr.appRegister app register check service:" + (mRemoteService != null));
        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appRegister pushmgr app registed");
                mRemoteService.appRegister(mAppKey, mTicket);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }


    /**
     * Like appBind but without the database write: true only when the service was bound and the
     * remote unbind returned.
     */
    public boolean appUnbind(String account) {
        PushLog.inst().log("PushMgr.appUnbind, acc=" + account);
        if (mRemoteService != null) {
            try {
                PushLog.inst().log("PushMgr.appUnbind ticket.length=" + (mAccountTicket == null ? 0 : mAccountTicket.length));
                mRemoteService.appUnbind(mAppKey, account, this.mAccountTicket, false);
                return true;
            } catch (Throwable tr) {
                PushLog.inst().log("PushMgr.appUnbind error: " + StringUtil.exception2String(tr));
            }
        } else {
            PushLog.inst().log("PushMgr.appUnbind mRemoteService == null");
        }
        return false;
    }

    /**
     * Returns false only when the database reports the id as invalid; a missing database or any
     * error returns true, so the message counts as valid.
     */
    public synchronized boolean checkValidMsgId(long msgId) {
        if (getDB() != null) {
            try {
                if (!mDBHelper.checkMsgValidity(msgId)) {
                    PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is not valid");
                    return false;
                }
                PushLog.inst().log("PushMgr.checkValidMsgId " + msgId + " is valid");
                return true;
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.checkValidMsgId " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.checkValidMsgId mDBHelper == null");
        }
        return true;
    }

    public void doNotUseHuaweiPush() {
        CommonHelper.setUseHuaweiPush(false);
    }

    public void doNotUseXiaomiPush() {
        CommonHelper.setUseXiaomiPush(false);
    }

    /**
     * Reads the stored account string and parses it as a long; a missing record, a missing
     * database or any error, including a non-numeric account, gives 0.
     */
    public synchronized long getAccount() {
        if (getDB() != null) {
            try {
                PushDBHelper.PushAccountInfo pushAccountInfo = mDBHelper.getPushAccountInfoFromDB();
                if (pushAccountInfo != null && pushAccountInfo.mAccount != null) {
                    return Long.parseLong(pushAccountInfo.mAccount);
                }
                PushLog.inst().log("PushMgr.getAccount, get Account failed");
                return 0;
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.getAccount " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.getAccount mDBHelper == null");
        }
        return 0;
    }

    /**
     * Creates the helper on first use once a context is known; before init or setContext it
     * returns null.
     */
    public PushDBHelper getDB() {
        if (mDBHelper == null && mContext != null) {
            mDBHelper = PushDBHelper.getInstance(mContext);
        }
        return mDBHelper;
    }

    public byte[] getThirdPartyToken() {
        return mThirdPartyToken;
    }

    /**
     * Returns the stored ticket info, or null when there is no database or reading fails.
     */
    public TicketInfo getTiecketInfo() {
        if (getDB() != null) {
            try {
                return mDBHelper.getTicket();
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.getAccountFromPersistence " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.getAccountFromPersistence mDBHelper == null");
        }
        return null;
    }


    /**
     * Asks the bound service for its token; null when unbound or when the call throws.
     */
    public String getToken() {
        PushLog.inst().log("PushService.getToken");
        String token = null;
        if (mRemoteService != null) {
            try {
                token = mRemoteService.getToken();
            } catch (Throwable tr) {
                tr.printStackTrace();
                PushLog.inst().log("PushService.getToken " + tr.toString());
            }
        } else {
            PushLog.inst().log("PushService.getToken return null");
        }
        return token;
    }

    public byte[] getUmengToken() {
        return mThirdTokenForNonSys;
    }

    /**
     * Reads the YY token from the local database without asking the service, and returns one of
     * the two sentinel strings instead of null when the database or the token is missing.
     */
    public synchronized String getYYTokenFromDbInMainProc() {
        if (getDB() != null) {
            PushDBHelper.PushDeviceInfo pushDeviceInfo = mDBHelper.getPushDeviceInfo();
            if (pushDeviceInfo != null && pushDeviceInfo.mToken != null) {
                return pushDeviceInfo.mToken;
            }
            PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc, get token failed");
            return HAS_NO_YY_TOKEN;
        }
        PushLog.inst().log("PushMgr.getYYTokenFromDbInMainProc mDBHelper == null");
        return DB_HELPER_IS_NULL;
    }

    /**
     * Entry point. Returns at once after a completed initAllPush or when YY push already started.
     * Otherwise it sets up logging, stores the application context, app key and database helper,
     * wraps the caller's callback for YYPushToken, clears mDestroyOnExit, creates the notification
     * channel and starts initAllPush. Exceptions are logged and never reach the caller.
     */
    public void init(Context context, final YYPushToken.IYYPushTokenCallback callback, String appVer) {
        try {
            if (mPushMgrInit) {
                PushLog.inst().log("PushMgr.init already Init");
                return;
            }
            if (!mInit) {
                // The log configuration is one string of base path, path, file name and extra
                // joined by |, all read from PushConfigAccessor at this point.
                PushFileHelper.instance().init(context)
                        .setLogConfig(PushConfigAccessor.getInstance().getLogBasePath() + "|"
                                + PushConfigAccessor.getInstance().getLogPath() + "|"
                                + PushConfigAccessor.getInstance().getLogFileName() + "|"
                                + PushConfigAccessor.getInstance().getLogExtra());
                final Context finalContext = context;
                // The test flag and debug-data cleanup run on a pool thread, so they can finish
                // after the rest of init.
                PushThreadPool.getPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        CommonHelper.setTestFlag(finalContext, PushConfigAccessor.getInstance().getConfig().isTestEnv);
                        CommonHelper.clearDebugData(finalContext);
                    }
                });
                CommonHelper.setAppVer(appVer);
                CommonHelper.setPushDelayFlag(context, PushConfigAccessor.getInstance().getConfig().isPushDelay);
                // The application context replaces any context given to setContext.
                mContext = context.getApplicationContext();
                mAppKey = AppPackageUtil.getAppKey(context);
                mDBHelper = PushDBHelper.getInstance(context);
                YYPushToken.getInstance().register(new YYPushToken.IYYPushTokenCallback() {
                    @Override
                    public void onFailed(YYPushKitErrorCodes errorCode) {
                        callback.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(String token) {
                        Log.i(TAG, "- IYYPushTokenCallback token:" + token);
                        callback.onSuccess(token);
                    }
                });
                // Cleared before initAllPush, so after init every initYYPush run starts the
                // service as well as binding it.
                mDestroyOnExit = false;
                createNotificationChannel(context);
                initAllPush(context);
            } else {
                PushLog.inst().log("PushMgr.init mInit=" + mInit);
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushMgr.init ," + Log.getStackTraceString(e));

        } finally {
            Log.d(TAG, "PushMgr.init finish!!");
        }
    }

    /**
     * On Android 8.0 (API 26) and later, creates a default-importance channel whose name and
     * description come from string resources.
     */
    private void createNotificationChannel(Context context) {
        //这里将channel id设置成AppKey值，如果不同应用appkey配置错了，可能会导致通知的channel id相同
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int appKey = AppPackageUtil.getAppKey(context);
            NotificationChannel channel = new NotificationChannel(String.valueOf(appKey),
                    name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * synchronized covers only handing the task to the pool; the mInit check and all the work run
     * on the pool thread. The task loads both tickets, sets mInit, stores and reports the
     * local-push flag, and then binds, or starts and binds, the service.
     */
    public synchronized void initYYPush() {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                if (mInit) {
                    PushLog.inst().log("PushMgr.initYYPush already init");
                    return;
                }
                PushLog.inst().log("PushMgr.initYYPush");

                byte[] t = AppPackageUtil.getRegisterTicket(mContext);
                // Tickets longer than 40 bytes go through StringUtil.hexStringConvert, null
                // becomes an empty array, and any other ticket, including an empty one, is used as
                // it is.
                if (t != null && t.length > 40) {
                    mTicket = StringUtil.hexStringConvert(t);
                } else if (t == null) {
                    mTicket = "".getBytes();
                } else {
                    mTicket = t;
                }
                t = AppPackageUtil.getAccountTicket(mContext);
                if (t != null && t.length > 40) {
                    mAccountTicket = StringUtil.hexStringConvert(t);
                } else if (t == null) {
                    mAccountTicket = "".getBytes();
                } else {
                    mAccountTicket = t;
                }
                // mInit is set before binding, so a bind that fails does not let a later timer run
                // this task again.
                mInit = true;

                // The local push flag is stored and reported as 1 or 0.
                int localPushConfig = PushConfigAccessor.getInstance().getConfig().isLocalPushConfig ? 1 : 0;
                CommonHelper.setLocalPushConfig(mContext, localPushConfig);
                PushReporter.getInstance().newReportSucEvtToHiido(getInstace().getAccount(), "localPushConfig", localPushConfig + "");

                if (shouldInit(mContext) && mDestroyOnExit) {
                    PushLog.inst().log("PushMgr.init bind service");
                    doBindService();
                } else {
                    PushLog.inst().log("PushMgr.init start and bindservice");
                    doStartService(mAppKey);
                    doBindService();
                }
            }
        });
    }

    /**
     * Records state 4 for the message in the database; without a database it is only logged.
     */
    public void onMsgOpened(long msgid) {
        if (getDB() != null) {
            try {
                PushLog.inst().log("PushMgr.onMsgOpened, msgid=" + msgid);
                mDBHelper.addMsgState(msgid, 4L);
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.onMsgOpened error: " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.onMsgOpened mDBHelper == null");
        }
    }

    /**
     * Records state 2 for the message in the database; without a database it is only logged.
     */
    public void onMsgReceived(long msgId) {
        PushLog.inst().log("PushMgr.onMsgReceived msgID=" + msgId);
        if (getDB() != null) {
            try {
                PushLog.inst().log("PushMgr.onMsgReceived, msgid=" + msgId);
                mDBHelper.addMsgState(msgId, 2L);
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.onMsgReceived: " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.onMsgReceived mDBHelper == null");
        }
    }

    /**
     * Installs the Umeng notification click handler on a pool thread; it uses only the given
     * context, so it does not depend on init.
     */
    public void preInit(final Context context) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                PushUmengNotificationHandler handler = new PushUmengNotificationHandler();
                PushAgent.getInstance(context).setNotificationClickHandler(handler);
            }
        });
    }

    /**
     * Wraps the raw body and id in a PushMessage and lets the database record it, passing
     * isClientID through.
     */
    public void recordMsg(byte[] msg, long msgID, boolean isClientID) {
        if (getDB() != null) {
            try {
                PushMessage mMsg = new PushMessage();
                mMsg.msgID = msgID;
                mMsg.msgBody = msg;
                mDBHelper.recordMsg(mMsg, isClientID);
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.recordMsg " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.recordMsg recordMsg == null");
        }
    }

    /**
     * Forwards message statistics to the service; while unbound the call is dropped with a log
     * line.
     */
    public synchronized void reportPushMsgStatInfosToPsr(String event, long msgId, long groupId, long docId, String opt) {
        if (mRemoteService != null) {
            try {
                mRemoteService.reportPushMsgStatInfosToPsr(event, msgId, groupId, docId, opt);
            } catch (Throwable myException) {
                PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr " + StringUtil.exception2String(myException));
            }
        } else {
            PushLog.inst().log("PushMgr.reportPushMsgStatInfosToPsr mRemoteService == null");
        }
    }

    /**
     * Acts only on devices that AppPackageUtil reports as OPPO-push capable; elsewhere it does
     * nothing.
     */
    public void requestNotificationPermission() {
        if (AppPackageUtil.isSupportOpush(mContext)) {
            PushLog.inst().log("PushMgr.requestNotificationPermission oppo");
            com.heytap.mcssdk.PushManager.getInstance().requestNotificationPermission();
        }
    }

    public void savePushAccountToPersistence(TicketInfo ti) {
        if (getDB() != null) {
            try {
                mDBHelper.savePushAccountToPersistence(ti);
            } catch (Throwable physicalSuckerException) {
                PushLog.inst().log("PushMgr.savePushAccountToPersistence " + StringUtil.exception2String(physicalSuckerException));
            }
        } else {
            PushLog.inst().log("PushMgr.savePushAccountToPersistence mDBHelper == null");
        }
    }

    /**
     * Passes the key to AppPackageUtil; mAppKey itself is assigned only in init.
     */
    public void setAppKey(int appKey) {
        AppPackageUtil.setAppKey(appKey);
    }

    /**
     * Sets the context only if none is set yet; init later replaces it with the application
     * context.
     */
    public void setContext(Context context) {
        if (mContext == null) {
            mContext = context;
        }
    }

    public void setFackConfig(FakeNotificationConfig config) {
        FackManager.getInstance().setFackConfig(config);
    }

    /**
     * An hour outside 0..23 or a minute outside 0..59 turns JobScheduler use off instead of being
     * clamped, and a later valid call does not turn it back on. Valid values replace the static
     * target and take effect at the next schedulerJob, which runs during initAllPush.
     */
    public void setJobSchedulerTime(final int hour, final int minute) {
        if (hour > 23 || hour < 0) {
            mIsUseJobSchedulerFlag = false;
            return;
        }

        if (minute > 59 || minute < 0) {
            mIsUseJobSchedulerFlag = false;
            return;
        }
        schedulerHour = hour;
        schedulerMinute = minute;
    }

    public void setOptionConfig(OptionConfig config) {
        if (config == null) {
            return;
        }
        PushConfigAccessor.getInstance().setOptionConfig(config);
    }

    public void setPushAuthUniTicket(String pushAuthUniTicket) {
        AppPackageUtil.setPushAuthUniTicket(pushAuthUniTicket);
    }

    @Deprecated
    public void setPushLogDir(String logDir) {
        // Goes through the two-argument form, which applies the fixed default buffer and file
        // sizes.
        setPushLogDir(logDir, false);
    }

    /**
     * A null directory leaves every log setting unchanged. Zero for bufferSize or fileMaxSize
     * selects the defaults: 1024 * 4096 = 4,194,304 bytes and 1024 * 1024 * 100 = 104,857,600
     * bytes.
     */
    public void setPushLogDir(String logDir, boolean useEncrypt, int bufferSize, long fileMaxSize) {
        if (logDir == null) {
            return;
        }
        PushConfigAccessor.getInstance().setLogDir(logDir);
        PushConfigAccessor.getInstance().setLogEncrypt(useEncrypt ? 1 : 0);
        PushConfigAccessor.getInstance().setLogBufferSize(bufferSize == 0 ? 1024 * 4096 : bufferSize);
        PushConfigAccessor.getInstance().setLogFileMaxSize(fileMaxSize == 0L ? 1024 * 1024 * 100 : fileMaxSize);

    }

    public void setPushRegUniTicket(String pushRegUniTicket) {
        AppPackageUtil.setPsetPushRegUniTicket(pushRegUniTicket);
    }

    /**
     * Applies to timers armed after this call; registerThirdPartyPush overwrites it with 18000 on
     * each vendor branch, and any value up to 5000 acts as 5000.
     */
    public void setThirdPartyPushRegisterTimeout(long timeout) {
        mThirdPartyPushRegisterTimeout = timeout;
    }

    /**
     * Stores the vendor token as it arrives; a non-null value lets
     * checkThirdPartyPushInitFinishedLater start YY push and lets doStartService forward it as
     * ThirdPartyToken.
     */
    public void setThirdPartyToken(byte[] mThirdPartyToken) {
        this.mThirdPartyToken = mThirdPartyToken;
    }

    /**
     * Stores the Umeng token; a non-null value stops the timer retries and reaches the service as
     * UmengToken and in appBind.
     */
    public void setUmengToken(byte[] mUmengToken) {
        this.mThirdTokenForNonSys = mUmengToken;
    }

    /**
     * Maps the channel bitmask to a channel name with ThirdPartyPushType.maskToChannel and returns
     * the reporter's result code unchanged.
     */
    public int uploadClickEvtToHiido(int pushChannelType, long msgid, long yyUid, boolean isSvc) {
        int ret = 0;
        PushLog.inst().log("PushMgr- uploadClickEvtToHiido: channelType=" + pushChannelType);
        String pushType = ThirdPartyPushType.maskToChannel(pushChannelType);
        ret = PushReporter.getInstance().uploadClickEvtToHiido(pushType, msgid, yyUid, isSvc);
        return ret;
    }

    /**
     * Same mapping as uploadClickEvtToHiido, for notification-shown reports.
     */
    public int uploadNotificationShowReport(int pushChannelType, long msgId, long yy_uid, boolean
            isSvc) {
        int ret = 0;
        PushLog.inst().log("PushMgr- uploadNotificationShowReport: channelType=" + pushChannelType);
        String pushType = ThirdPartyPushType.maskToChannel(pushChannelType);
        ret = PushReporter.getInstance().uploadNotificationShowReport(pushType, msgId, yy_uid, isSvc);
        return ret;
    }

    /**
     * Delegates with encryption off and the default 4 MiB buffer and 100 MiB file size limit.
     */
    public void setPushLogDir(String logDir, boolean useEncrypt) {
        setPushLogDir(logDir, false, 1024 * 4096, 1024 * 1024 * 100);
    }
}
