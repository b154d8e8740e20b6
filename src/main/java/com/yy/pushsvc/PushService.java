/*
 * Runs the push connection as an Android service that drives a native library and routes its
 * events and messages to the hosting app. onCreate loads the native libraries, opens the database,
 * stops the process after too many rapid restarts, and starts the periodic timer tasks on a pool
 * thread. The first onStartCommand works out which push channel and tokens to use, from intent
 * extras or stored values. It then builds the transceiver, keepalive manager and app sender, hands
 * device info to native code, picks a starting State, and starts the native link if the network is
 * up. Native and timer events enter through sendEventToService, directly or via the main-thread
 * handler, which handles some event types itself and passes the rest to the current State.
 * setState logs TCP connect and disconnect intervals to the database, and uploadPushStatesToServer
 * later sends those intervals.
 */
package com.yy.pushsvc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.hdid.HdidProvider;
import com.yy.pushsvc.impl.PushBinderSvcStub;
import com.yy.pushsvc.impl.PushEventHandler;
import com.yy.pushsvc.jni.NativeHelper;
import com.yy.pushsvc.jni.PushNativeEventHandler;
import com.yy.pushsvc.localpush.LocalPushWatchTask;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.msg.InternalRegCaredAppKey;
import com.yy.pushsvc.msg.InternalServiceBroadcastMsg;
import com.yy.pushsvc.msg.PushEvtConnToAp;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.msg.PushReqCurrentLinkReconnect;
import com.yy.pushsvc.msg.PushReqLinkReconnect;
import com.yy.pushsvc.msg.PushReqNetworkChanged;
import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.msg.PushSvcInfo;
import com.yy.pushsvc.receiver.PushNetworkChangeReceiver;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.receiver.PushServiceBroadcastReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.ReportToServerByHttp;
import com.yy.pushsvc.report.YYTokenBindHttp;
import com.yy.pushsvc.report.YYTokenUnBindHttp;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.sm.State;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.sm.StateConnecting;
import com.yy.pushsvc.sm.StateConnectionBroken;
import com.yy.pushsvc.sm.StateInit;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;
import com.yy.pushsvc.timertask.PushCheckNetAccessTimerTask;
import com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask;
import com.yy.pushsvc.timertask.PushLinkMonitorTimerTask;
import com.yy.pushsvc.timertask.PushReloginTimerTask;
import com.yy.pushsvc.timertask.PushSendInfoToNativeTimerTask;
import com.yy.pushsvc.timertask.PushStateCollectionTimerTask;
import com.yy.pushsvc.timertask.PushTimerWorker;
import com.yy.pushsvc.timertask.PushUploadCollectedStatesTimerTask;
import com.yy.pushsvc.timertask.PushUploadLogTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.athena.util.digest.HexDigest;

/**
 * Android service holding one live push session. Its instance is published through instance() only
 * after onCreate has loaded the native library and passed the restart guard, so static callers see
 * null until then.
 */
public class PushService extends Service {

    private static final String TAG = "PushService";

    /**
     * Window in seconds: a start within 60 seconds of the previously recorded start counts as a
     * rapid restart in checkShouldExit.
     */
    private static final long mStartTimeLag = 60;


    /**
     * Number of rapid restarts in a row at which checkShouldExit tells the service to stop itself
     * and end the process.
     */
    private static final int mStartTimes = 5;

    /**
     * Binder returned by onBind. It is created in onCreate only after the native libraries load,
     * so onBind hands out null until then.
     */
    private IPushSvc.Stub mBinder;


    /**
     * Sets every field to its starting value. -1 marks timestamps, the token mask and the channel
     * as not yet known, and the push type starts as the built-in channel.
     */
    public PushService() {
        mServiceStarted = false;
        mDbHelper = null;
        mLoadLibrary = false;
        mShouldExit = false;
        mPushService = null;
        mSendPingTimes = 0;
        mRecvPongTimes = 0;
        mTimerWorker = null;
        mSystemElapsedTimeBeforeAppStart = -1;
        mPushSvcStartTimeSecond = -1;
        mReviseLocalTime = false;
        mHasAlreadyUploadLog = false;
        mTrimMemoryTime = -1;
        mPushType = "yypush";
        mThirdPartyPushToken = null;
        mTokenTypeMask = -1;
        mTokenNonSys = null;
        mPushChannel = -1;
        mRttSum = 0;
        mRttTimes = 0;
        mRttStartTime = 0;
        mLoginResNot200Times = 0;
        // Relogin back-off schedule in milliseconds (30 s, 60 s, 120 s, 240 s, 480 s). On event
        // 32, sendEventToService indexes it with mReloginTimes and caps the index at the last
        // entry.
        mReloginIntervals = new long[]{30 * 1000, 60 * 1000, 120 * 1000, 240 * 1000, 480 * 1000};
        mReloginTimes = 0;
        mPushStateListToUpload = null;
        mTicket = null;
        mAppver = "";
    }

    /**
     * Counts rapid restarts using two stored values, the last start time and a start count.
     * Example: last=1000, count=4, now=1030 gives a 30 s gap, not over 60, so count becomes 5,
     * reaches mStartTimes, the record is cleared and true is returned. With now=1070 the gap is 70
     * s, so the record resets to (1070, 1) and false is returned. Without a DB helper it always
     * returns false.
     */
    private boolean checkShouldExit() {
        if (mDbHelper == null) return false;
        long lastStartTime = mDbHelper.getLastStartTime();
        int restartTimes = mDbHelper.getStartTimes();
        long currentTime = PushTimeCalculator.getCurrentTimeSecond();
        PushLog.inst().log("PushService.checkShouldExit enter lastStartTime=" + lastStartTime +
            ", restartTimes=" + restartTimes + ", currentTime=" + currentTime);
        // A negative stored value means no start has been recorded yet, so this start opens a new
        // window with count 1.
        if (lastStartTime < 0 || restartTimes < 0) {
            PushLog.inst().log("PushService.checkShouldExit first time");
            mDbHelper.setStartTimeInfo(currentTime, 1);
            return false;
        } else if (currentTime - lastStartTime > mStartTimeLag) {
            PushLog.inst().log("PushService.checkShouldExit time lag is long enough");
            mDbHelper.setStartTimeInfo(currentTime, 1);
            return false;
        } else {
            restartTimes += 1;
            if (restartTimes >= mStartTimes) {
                PushLog.inst().log("PushService.checkShouldExit restartTimes=" + restartTimes + ", should exist");
                // Clearing the record means that after the process exits, the next start is
                // handled as a first start.
                mDbHelper.clearStartTimeInfo();
                return true;
            } else {
                PushLog.inst().log("PushService.checkShouldExit restartTimes=" + restartTimes + ", no need to exist");
                mDbHelper.setStartTimeInfo(currentTime, restartTimes);
                return false;
            }
        }
    }

    /**
     * Marks the link as no longer connecting before it asks native code to stop. The Throwable
     * catch also covers link errors raised when the native library is not usable.
     */
    private void disableConnectivity() {
        PushLog.inst().log("PushService.disableConnectivity connectivity is disabled.");
        try {
            PushState.getInstance().setLinkConnecting(false);
            NativeHelper.stopService();
        } catch (Throwable t) {
            PushLog.inst().log("PushService.disableConnectivity NativeHelper lib error");
        }
    }

    /**
     * Forwards only the decoded payload to the app as a custom message, keyed by app key, uid,
     * push id and message id. The trailing 2 is passed through to the sender unchanged.
     */
    private void doPassThroughMessage(final PushMessage msg, final InternalServiceBroadcastMsg broadcastMsg) {
        PushLog.inst().log("PushService.handlePushMessage pass through yy message " + ", msg type=" + msg.msgType +
            ", third party push=" + CommonHelper.getThirdPartyPush() + ", push type=" + CommonHelper.getPushType());
        this.mPush2AppSender.sendCustomMsg(msg.appKey, msg.uid, msg.pushID, msg.msgID, broadcastMsg.payload, 2);
    }

    /**
     * Picks the notification kind from bits of msgType. The simple bit is tested first, so a type
     * with both bits set is handled as simple. The open-URL branch only logs and shows nothing.
     * Title and description are turned into bytes with the platform default charset.
     */
    private void doSendNotification(final PushMessage msg, final InternalServiceBroadcastMsg broadcastMsg) {
        int msgType = msg.msgType;
        if ((BROADCAST_MSG_SIMPLE_MSG_CMD_MASK & msgType) != 0) // simple msg
        {
            PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a simple push msg");
            this.mPush2AppSender.sendNotification(msg.msgID, msg.pushID, getApplicationContext(), broadcastMsg.title.getBytes(),
                broadcastMsg.description.getBytes());
        } else if ((BROADCAST_MSG_OPEN_URL_CMD_MASK & msgType) != 0) {
            PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a push msg with an url");
        }
    }

    /**
     * Counterpart of disableConnectivity: sets the connecting flag first, then starts the native
     * service, and logs rather than throws if the native calls fail.
     */
    private void enableConnectivity() {
        try {
            PushLog.inst().log("PushService.enableConnectivity connectivity is enabled.");
            PushState.getInstance().setLinkConnecting(true);
            NativeHelper.startService();
        } catch (Throwable t) {
            PushLog.inst().log("PushService.enableConnectivity NativeHelper lib error");
        }
    }

    /**
     * 获取所有的第三方Token接口
     */
    public static JSONArray getAllTokenHttp(PushDBHelper dbHelper) {
        final JSONArray arrays = new JSONArray();
        if (dbHelper != null) {
            try {
                final HashMap<String, Integer> tokenTypeMap = new HashMap<String, Integer>() {
                    {
                        put("Xiaomi", 0x0001);
                        put("HUAWEI", 0x0002);
                        put("OPPO", 0x0020);
                        put("Meizu", 0x0010);
                        put("vivo", 0x0040);
                        put("yypush", 0x0000);
                        put("Umeng", 0x0004);
                        // This entry's value is 0x0040 | 0x0003 = 0x0043, so unlike the others it
                        // is not a single bit. The built-in key maps to 0 and is included whenever
                        // a value is stored under it.
                        put("JiGuang", 0x0040 | 0x0003);
                        put("GeTui", 0x0008);
                    }
                };
                Set<Map.Entry<String, Integer>> entrySet = tokenTypeMap.entrySet();
                for (final Map.Entry<String, Integer> entry : entrySet) {
                    String key = entry.getKey();
                    if (dbHelper.hasStrKey(key)) {
                        String type = dbHelper.getStrVal(key);
                        final JSONObject jobj = new JSONObject();
                        jobj.put("token", type);
                        jobj.put("type", entry.getValue());
                        arrays.put(jobj);
                    }
                }
            } catch (Throwable throwable) {
                PushLog.inst().log("PushService- getAllTokenHttp: " + Log.getStackTraceString(throwable));
            }
        }
        return arrays;
    }

    /**
     * Restores the receiver list persisted by an earlier onStartCommand. It needs both mDbHelper
     * and mPush2AppSender to be set, which is why onStartCommand calls it only after creating the
     * sender.
     */
    private void getAppReceiversFromDB() {
        ArrayList<ComponentName> list = mDbHelper.getAppReceivers();
        if (list != null && list.size() > 0) {
            PushLog.inst().log("PushService.getAppReceiversFromDB get receivers from db");
            mPush2AppSender.addAppReceivers(list);
        } else {
            PushLog.inst().log("PushService.getAppReceiversFromDB no receivers in db");
        }
    }

    /**
     * Returns available RAM in bytes for the onCreate log line. If the ActivityManager is missing,
     * the fresh MemoryInfo is returned unfilled, and any exception gives -1.
     */
    private long getAvailMemory() {
        ActivityManager.MemoryInfo mi = null;
        try {
            mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(mi);
            }
            return mi.availMem;
        } catch (Exception e) {
            PushLog.inst().log("PushService.getAvailMemory error: " + StringUtil.exception2String(e));
        }
        return -1;
    }

    /**
     * Free space on the data partition, as available blocks times block size, multiplied as longs
     * so large partitions do not overflow int. Returns -1 if StatFs fails.
     */
    private long getAvailableInternalStorageSize() {
        try {
            File data = Environment.getDataDirectory();
            StatFs internalStatFs = new StatFs(data.getPath());
            long internalBlockSize = internalStatFs.getBlockSize();
            long internalAvailableBlocks = internalStatFs.getAvailableBlocks();
            return (internalAvailableBlocks * internalBlockSize);
        } catch (Exception e) {
            PushLog.inst().log("PushService.getAvailableInternalStorageSize error: " + StringUtil.exception2String(e));
        }
        return -1;
    }

    /**
     * 获取应用信息
     */
    private boolean getRestartFlagFromMainfest() {
        boolean restartFlag = false;
        try {
            ApplicationInfo appInfo;
            PackageManager packageManager = this.getPackageManager();
            appInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            restartFlag = appInfo.metaData.getBoolean("YYPushRestart",true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return restartFlag;
    }
    /**
     * Same meta-data lookup as the restart flag, but for the send-safely switch, defaulting to
     * false. The read runs under the class lock, and setPush2AppSender uses the result.
     */
    private boolean getSendMsgSavely() {
        boolean savely = false;
        synchronized (PushService.class) {
            try {
                ApplicationInfo appInfo;
                PackageManager packageManager = this.getPackageManager();
                appInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                savely = appInfo.metaData.getBoolean("SendMsgSavely",false);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return savely;
    }
    /**
     * Builds the token-type bit mask sent to native code. The push type selects a vendor bit, and
     * the 0x0004 bit is added when a non-system token is held. Example: push type with index 2
     * plus mTokenNonSys gives 0x0020 | 0x0004 = 0x0024. An unknown type gives 0x0004 with a
     * non-system token and 0 without one.
     */
    private int getTokenTypeMask() {
        int typeIndex = -1;
        // The string switch only maps five known vendor names to an index. Any other value,
        // including the built-in type, leaves typeIndex at -1 and falls to the default case below.
        switch(mPushType)
        {
            case "Xiaomi":
                typeIndex = 0;
                break;
            case "HUAWEI":
                typeIndex = 1;
                break;
            case "OPPO":
                typeIndex = 2;
                break;
            case "Meizu":
                typeIndex = 3;
                break;
            case "vivo":
                typeIndex = 4;
                break;
        }
        int mask = 0;
        switch (typeIndex)
        {
            case 0:
                if (mTokenNonSys != null)
                {
                    mask = 1 | 4;
                }
                else
                {
                    mask = 1;
                }
                break;
            case 1:
                if (mTokenNonSys != null)
                {
                    mask = 0x0002|0x0004;
                }
                else
                {
                    mask = 0x0002;
                }
                break;
            case 2:
                if (mTokenNonSys != null)
                {
                    mask = 0x0020|0x0004;
                }
                else
                {
                    mask = 0x0020;
                }
                break;
            case 3:
                if (mTokenNonSys != null)
                {
                    mask = 0x0010|0x0004;
                }
                else{
                    mask = 0x0010;
                }
                break;
            case 4:
                if (mTokenNonSys != null)
                {
                    mask = 0x0040|0x0004;
                }
                else{
                    mask = 0x0040;
                }
                break;
            default:
                if (mTokenNonSys != null)
                {
                    mask = 0x0004;
                }
                break;
        }
        return mask;
    }

    /**
     * Handles server-defined message types that bypass normal delivery. Types 100-103 and 10000
     * return true, meaning consumed, even when nothing is shown or the type is skipped. Any other
     * type returns false, so handlePushMessage records and delivers it. Types 100-103 decode the
     * body as an InternalServiceBroadcastMsg and broadcast to the action built from this app's
     * key.
     */
    private boolean handleSpecialPushMsg(final PushMessage msg) {
        PushLog.inst().log("PushService.handleSpecialPushMsg appid=" + msg.appKey + ", uid=" + msg.uid + ", msgID=" +
            msg.msgID + ", type=" + msg.msgType);
        switch (msg.msgType) {
            // Type 100, notify only. The body is replaced by the decoded payload before the
            // broadcast, so startRemoteService puts only the payload into the "payload" extra. No
            // command-type extras are set for this type.
            case 100:
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion only");
                InternalServiceBroadcastMsg notifyOnlyMsg = new InternalServiceBroadcastMsg();
                notifyOnlyMsg.unmarshall(msg.msgBody);
                if (null != notifyOnlyMsg.exMsgs && null != notifyOnlyMsg.title && shouldShowNotification(notifyOnlyMsg)) {
                    msg.msgBody = notifyOnlyMsg.payload;
                    Intent sendNotifyIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil
                            .getAppKey(getApplicationContext())));
                    startRemoteService(sendNotifyIntent, msg);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to notify only");
                }
                return true;
            case 101:
                // Types 101-103 are dropped, while still reported as consumed, when third-party
                // push is on and the active type is not the built-in one, so this service shows
                // nothing for them.
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion to open url" +
                            ", use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open url");
                InternalServiceBroadcastMsg openUrlMsg = new InternalServiceBroadcastMsg();
                openUrlMsg.unmarshall(msg.msgBody);
                if (null != openUrlMsg.exMsgs && null != openUrlMsg.title && shouldShowNotification(openUrlMsg)) {
                    Intent openUrlIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil
                        .getAppKey(getApplicationContext())));
                    setSpecialPushMsgIntent(openUrlIntent, "PushNotificationCmdOpenURL", openUrlMsg, msg.msgID, msg.pushID);
                    startRemoteService(openUrlIntent, msg);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open url");
                }
                return true;
            case 102:
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service to send notificaion to open app" +
                            ", use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open app");
                InternalServiceBroadcastMsg openAppMsg = new InternalServiceBroadcastMsg();
                openAppMsg.unmarshall(msg.msgBody);
                if (null != openAppMsg.exMsgs && null != openAppMsg.title && shouldShowNotification(openAppMsg)) {
                    Intent openAppIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil
                            .getAppKey(getApplicationContext())));
                    setSpecialPushMsgIntent(openAppIntent, "PushNotificationCmdStartApp", openAppMsg, msg.msgID, msg.pushID);
                    startRemoteService(openAppIntent, msg);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open app");
                }
                return true;
            case 103:
                if (CommonHelper.getThirdPartyPush() && !CommonHelper.getPushType().equals("yypush")) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg, push service" +
                        "to send notificaion to open activity, use third party push");
                    return true;
                }
                PushLog.inst().log("PushService.handleSpecialPushMsg push service to send notificaion to open activity");
                InternalServiceBroadcastMsg openActivityMsg = new InternalServiceBroadcastMsg();
                openActivityMsg.unmarshall(msg.msgBody);
                // Type 103 also needs an "activity" entry naming an activity that exists in this
                // package. Otherwise the message is logged as invalid and no broadcast is sent.
                if (null != openActivityMsg.exMsgs && null != openActivityMsg.title &&
                    openActivityMsg.exMsgs.containsKey("activity") && shouldShowNotification(openActivityMsg) &&
                    AppPackageUtil.isActivityExist(this, getPackageName(), openActivityMsg.exMsgs.get("activity"))) {
                    Intent openActivityIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil
                        .getAppKey(getApplicationContext())));
                    setSpecialPushMsgIntent(openActivityIntent, "PushNotificationCmdStartActivity", openActivityMsg,
                        msg.msgID, msg.pushID);
                    startRemoteService(openActivityIntent, msg);
                } else {
                    PushLog.inst().log("PushService.handleSpecialPushMsg Notification test invalid args to open activity");
                }
                return true;
            // Type 10000 is queued with HttpTaskMgr in every case, but the queue is run now only
            // on Wi-Fi. This relies on networkReceiver, which is created in onStartCommand.
            case 10000:
                HttpTaskMgr.instance().addTask(msg);
                if (!this.networkReceiver.isWifi()) {
                    PushLog.inst().log("PushService.handleSpecialPushMsg net is not wifi");
                } else HttpTaskMgr.instance().handleTasks();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns the instance published near the end of onCreate. It stays null if the native library
     * fails to load or the restart guard stops the service.
     */
    public static PushService instance() {
        return mInstance;
    }

    /**
     * Static hook that records state 2 (received by app) for a message id. It does nothing if no
     * instance or DB helper exists yet.
     */
    public static void onAppReceiveMsg(long msgId) {
        PushLog.inst().log("PushService.onAppReceiveMsg try msgID=" + msgId);
        if (null != mInstance && mInstance.mDbHelper != null) {
            PushLog.inst().log("PushService.onAppReceiveMsg do save to db");
            mInstance.mDbHelper.addMsgState(msgId, 2);
        }
    }

    /**
     * Schedules a repeating RTC_WAKEUP alarm to WakeUpReceiver. mWakeUpTimeLag is 300 seconds, so
     * it fires first 300000 ms from now and then every 300000 ms. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses the same PendingIntent, so calling this on every first start
     * replaces the alarm rather than adding another.
     */
    private void setWakeUpBroadcastReceiver() {
        PushLog.inst().log("PushService.setWakeUpBroadcastReceiver enter");
        Intent intent = new Intent(getApplicationContext(), WakeUpReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + mWakeUpTimeLag * 1000,
                mWakeUpTimeLag * 1000,
                pendingIntent);
        }
    }

    /**
     * Decides whether a notification may be shown, checked in this order: no control flag means
     * show; the background flag means show. Otherwise it shows when no foreground-only rule
     * applies or the app running status equals 2. A null message or a missing exMsgs map always
     * gives false.
     */
    private boolean shouldShowNotification(final InternalServiceBroadcastMsg broadcastMsg) {
        if (null != broadcastMsg && null != broadcastMsg.exMsgs) {
            if (broadcastMsg.notifyNoControlFlag()) {
                PushLog.inst().log("PushService- shouldShowNotification no notification_ctrl");
                return true;
            }
            if (broadcastMsg.notifyWhenAppInBackGround()) {
                PushLog.inst().log("PushService- shouldShowNotification: notification_ctrl=1");
                return true;
            }
            return !broadcastMsg.notifyWhenAppNotInFrontGround() || AppPackageUtil.getAppRunningStatus(this, getPackageName()) == 2;
        }
        return false;
    }

    /**
     * mAliveTask is static, so it is created once per process and reused by later service
     * instances. Errors are logged so that alive reporting cannot break onCreate.
     */
    private void startAliveReport() {
        try {
            if (null == mAliveTask) mAliveTask = new PushAliveTask(this);
            mAliveTask.startTask();
        } catch (Throwable t) {
            Log.e(TAG, "startAliveReport: ", t);
        }
    }

    private void stopAliveReport() {
        try {
            if (mAliveTask != null) mAliveTask.stopTask();
        } catch (Throwable t) {
            Log.e(TAG, "stopAliveReport: ", t);
        }
    }

    private void stopLocalPushTask() {
        try {
            if (null != mLocalPushWatchTask) mLocalPushWatchTask.onStop();
        } catch (Throwable t) {
            Log.e(TAG, "stopLocalPushTask: ", t);
        }
    }

    /**
     * Registers the periodic tasks and then starts the worker: native info and state collection
     * every 60 s, keepalive every 30 s, collected-state upload check every 5 s, net-access check
     * and link monitoring every 30 min. onCreate calls it on a pool thread after the state tables
     * are seeded.
     */
    public void addPushTimerTask() {
        mTimerWorker.addTask(new PushSendInfoToNativeTimerTask(1 * 60 * 1000, true));
        mTimerWorker.addTask(new PushStateCollectionTimerTask(1 * 60 * 1000, true));
        mTimerWorker.addTask(new PushLinkKeepAliveTimerTask(30 * 1000, true));
        mTimerWorker.addTask(new PushUploadCollectedStatesTimerTask(5 * 1000, true));
        mTimerWorker.addTask(new PushCheckNetAccessTimerTask(30 * 60 * 1000, true));
        mTimerWorker.addTask(new PushLinkMonitorTimerTask(30 * 60 * 1000, true));
        mTimerWorker.start();
    }

    /**
     * Accumulates round-trip samples for the average. The first sample after a reset stamps
     * mRttStartTime, which becomes the start of the RTT entry in uploadPushStatesToServer.
     */
    public void addRTT(long rtt) {
        if (mRttTimes == 0) {
            mRttStartTime = PushTimeCalculator.getCurrentTimeSecond();
        }
        mRttSum += rtt;
        mRttTimes += 1;
    }

    /**
     * Sends request 302 to native code and drops back to StateInit, so the State machine restarts
     * the login for the current link.
     */
    public void currentLinkReconnect() {
        NetworkTransceiver transceiver = getNetworkTransceiver();
        final PushReqCurrentLinkReconnect req = new PushReqCurrentLinkReconnect();
        transceiver.sendRequest(302, req.marshall());
        setState(new StateInit());
    }

    public void delTagRes(int appKey, int result) {
        mPush2AppSender.sendDelTagRes(appKey, result);
    }

    /**
     * Calls the keepalive manager's onDestroy only when the native library loaded, because the
     * manager is only created on a successful first start.
     */
    public void destroyKeepaliveMgr() {
        if (mLoadLibrary && null != getKeepaliveMgr()) {
            PushLog.inst().log("PushService.destroyKeepaliveMgr begin destroy keepalive manager");
            getKeepaliveMgr().onDestroy();
            PushLog.inst().log("PushService.destroyKeepaliveMgr end destroy keepalive manager");
        }
    }

    /**
     * Parses the stored account string as a long. A missing DB helper, a missing account or
     * unparsable text all yield 0, which callers pass on as the account for reports.
     */
    public long getAccoutFromDB() {
        if (null != mDbHelper) {
            PushDBHelper.PushAccountInfo account = mDbHelper.getPushAccountInfoFromDB();
            if (null != account && null != account.mAccount) {
                try {
                    return Long.parseLong(account.mAccount);
                } catch (Exception e) {
                    PushLog.inst().log("PushService.getAccoutFromDB " + StringUtil.exception2String(e));
                }
            }
        } else {
            PushLog.inst().log("PushService.getAccoutFromDB mDbHelper is null");
        }
        return 0;
    }

    /**
     * Returns the registration map itself rather than a copy, so changes made by callers change
     * the tickets used by this service.
     */
    public Map<Integer, byte[]> getAllRegisterAppKeysToTickets() {
        return mRegisteredAppToTicketList;
    }

    /**
     * Maps each stored token key to its output name, such as the key with value TokenXiaomi.
     * Unlike getAllTokenHttp it has no entry for the built-in channel, and missing keys are simply
     * absent from the result.
     */
    public Map<String, String> getAllTokens() {
        final Map<String, String> rs = new HashMap<>();
        try {
            Map<String, String> manufacturerMap = new HashMap<String, String>() {
                {
                    put("Xiaomi", "TokenXiaomi");
                    put("HUAWEI", "TokenHuawei");
                    put("OPPO", "TokenOppo");
                    put("vivo", "TokenVivo");
                    put("Meizu", "TokenMeizu");
                    put("Umeng", "TokenYoumeng");
                    put("JiGuang", "TokenJiguang");
                    put("GeTui", "TokenGetui");
                }
            };
            if (mDbHelper != null) {
                Set<Map.Entry<String, String>> entrySet =manufacturerMap.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    String key = entry.getKey();
                    if (mDbHelper.hasStrKey(key)) {
                        String type = mDbHelper.getStrVal(key);
                        rs.put(entry.getValue(), type);
                    }
                }
            }
        } catch (Throwable throwable) {
            PushLog.inst().log("PushService- getAllTokens: " + Log.getStackTraceString(throwable));
        }
        return rs;
    }

    public String getAppTicket() {
        return mAppTicket;
    }

    public int getAppTicketType() {
        return mAppTicketType;
    }

    public String getAppVer() {
        return mAppver;
    }

    /**
     * Returns the count before incrementing, so the first call returns 0, the next 1, and so on.
     * The log line shows the same pre-increment value.
     */
    public synchronized int getAutoBindTimes() {
        PushLog.inst().log("PushService.getAutoBindTimes times = "+atomicInteger.get());
        return atomicInteger.getAndIncrement();
    }

    public byte[] getCurrentDeviceID() {
        return mDeviceID;
    }

    public byte[] getCurrentMac() {
        return mMac;
    }

    public PushDBHelper getDB() {
        return mDbHelper;
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return mKeepaliveMgr;
    }

    public int getLoginResNot200Times() {
        return mLoginResNot200Times;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    public NetworkTransceiver getNetworkTransceiver() {
        return networkTransceiver;
    }

    public Push2AppMsgSender getPush2AppSender() {
        return mPush2AppSender;
    }

    public long getPushSvcStartTimeSecond() {
        return mPushSvcStartTimeSecond;
    }

    /**
     * Integer average of the round-trip samples. Example: sum 250 over 3 samples gives 83. With no
     * samples since the last reset it returns -1.
     */
    public long getRTTAverage() {
        if (mRttTimes > 0) {
            return mRttSum / mRttTimes;
        }
        return -1;
    }

    public int getRecvPongTimes() {
        return mRecvPongTimes;
    }

    public boolean getRevisedLocalTime() {
        return mReviseLocalTime;
    }

    public int getSendPingTimes() {
        return mSendPingTimes;
    }

    public State getState() {
        return state;
    }

    /**
     * Looks up manifest receivers registered for this app key's action and only logs them. The
     * result is not stored, and any failure is reduced to a log line.
     */
    public void getStaticReceiver() {
        try {
            PackageManager packageManager = this.getPackageManager();
            Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil
                .getAppKey(getApplicationContext())));
            List<ResolveInfo> rinfo = packageManager.queryBroadcastReceivers(intent, 0);

            if (null != rinfo && rinfo.size() > 0) {
                for (ResolveInfo ri : rinfo) {
                    ComponentName cmpName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
                    PushLog.inst().log("PushService.getStaticReceiver get static receiver: " + cmpName.toString());
                }
            } else PushLog.inst().log("PushService.getStaticReceiver get no static receiver");

        } catch (Exception e) {
            PushLog.inst().log("PushService.getStaticReceiver get static receiver has error");
        }
    }

    public long getSystemElapsedTimeBeforeAppStart() {
        return mSystemElapsedTimeBeforeAppStart;
    }

    /**
     * Decodes the stored ticket with the default charset, or returns an empty string when none is
     * set.
     */
    public String getTicket() {
        return new String(this.mTicket == null ? "".getBytes() : this.mTicket);
    }

    public PushTimerWorker getTimerWorker() {
        return mTimerWorker;
    }

    /**
     * Uses the cached token when present, otherwise loads it from device info and caches it.
     * Returns "" when the DB or device info is missing, and that "" is never cached, so the next
     * call queries again.
     */
    public String getTokenID() {
        if (TextUtils.isEmpty(tokenID)) {
            if (null == mDbHelper) {
                return "";
            }
            PushDBHelper.PushDeviceInfo deviceInfo = mDbHelper.getPushDeviceInfo();
            if (null == deviceInfo) {
                PushLog.inst().log("PushService.getTokenID, get token failed");
                return "";
            }
            this.tokenID = deviceInfo.mToken;
        }
        return tokenID;
    }

    /**
     * Message pipeline: the DB validity check on the message id runs first and drops rejected ids
     * silently. The arrival report is sent next, even for empty bodies, then empty bodies stop.
     * Special types are consumed by handleSpecialPushMsg. Everything else is recorded, filtered to
     * this app's key, decoded and dispatched.
     */
    public void handlePushMessage(final PushMessage msg) {
        PushLog.inst().log("PushService.handlePushMessage received msgid = " + msg.msgID +
            ",appKey = " + msg.appKey + ",msgType = " + msg.msgType + ",uid = " + msg.uid + ",pushid = " + msg.pushID);
        if (!mDbHelper.checkMsgValidity(msg.msgID)) {
            PushLog.inst().log("PushService.handlePushMessage pushservice " + msg.msgID + " is not valid");
            return;
        }
        try {
            PushReporter.getInstance().init(this);
            Property property = new Property();
            property.putString("msgid", String.valueOf(msg.msgID));
            property.putString("pushid", String.valueOf(msg.pushID));
            // Reports whether the user has notifications enabled for this app, read when the
            // message arrives.
            boolean catchNotificationPermission = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
            property.putString("NotificationPermission", String.valueOf(catchNotificationPermission));
            PushReporter.getInstance().reportNotificationEventToHiido(getAccoutFromDB(), "PushMessageArrived", "yypush", property);
        } catch (Throwable throwable) {
            PushLog.inst().log("PushService- handlePushMessage: " + Log.getStackTraceString(throwable));
        }
        if (null == msg.msgBody || msg.msgBody.length == 0) {
            PushLog.inst().log("PushService- handlePushMessage: msgBody is null or empty");
            return;
        }
        if (!handleSpecialPushMsg(msg)) {
            this.mDbHelper.recordMsg(msg, false);
            // Messages for other app keys are still recorded in the DB above, but they are not
            // decoded or delivered.
            if (msg.appKey != AppPackageUtil.getAppKey(getApplicationContext())) return;
            InternalServiceBroadcastMsg broadcastMsg = new InternalServiceBroadcastMsg();
            broadcastMsg.unmarshall(msg.msgBody);
            handlePushMsgWithAppkey(msg, broadcastMsg);
        }
    }

    /**
     * App key 0 marks a broadcast message, which goes to the notification path. Any other key is
     * passed through to the app as a custom message.
     */
    public void handlePushMsgWithAppkey(PushMessage msg, InternalServiceBroadcastMsg broadcastMsg) {
        if (msg.appKey == 0) {
            PushLog.inst().log("PushService.handlePushMsgWithAppkey this is a broadcast msg");
            doSendNotification(msg, broadcastMsg);
        } else {
            doPassThroughMessage(msg, broadcastMsg);
        }
    }

    public void increaseLoginResNot200Times() {
        mLoginResNot200Times += 1;
    }

    public void increaseRecvPongTimes() {
        ++mRecvPongTimes;
    }

    public void increaseSendPingTimes() {
        ++mSendPingTimes;
    }

    /**
     * Gets the shared DB helper for the application context. onStartCommand calls this again if
     * onCreate returned before reaching it.
     */
    public void initPushDBHelper() {
        mDbHelper = PushDBHelper.getInstance(getApplicationContext());
    }

    /**
     * The file helper must be initialised before the log config is read from file, and logging is
     * set up here before the other onCreate steps log.
     */
    public void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        PushFileHelper.instance().setLogConfig(PushFileHelper.instance().getLogConfigFromFile(this));
        PushLog.inst().log("PushService.initLog>>>>>>.");
    }

    /**
     * Seeds each timeline (service running, network state, TCP status, app state) with a
     * zero-length interval at the service start time. The start and end are equal, and TCP starts
     * as disconnected, which setState later compares against.
     */
    public void initPushStatesTable() {
        mDbHelper.addPushSvcRunningTime(mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        NetUtil.ENetworkState currentNetState = NetUtil.getNetworkState(this);
        mDbHelper.addNetworkStatusToTimeTable(currentNetState.ordinal(), mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        mDbHelper.addTcpStatusToTimetable(false, mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);

        int currentAppState = AppPackageUtil.getAppRunningStatus(this);
        mDbHelper.addAppRunningStatusToTimeTable(currentAppState, mPushSvcStartTimeSecond, mPushSvcStartTimeSecond);
    }

    /**
     * Like currentLinkReconnect but sends request 301, then resets to StateInit. Event 204 calls
     * it when the network is reachable but the link is not connected.
     */
    public void linkReconnect() {
        NetworkTransceiver transceiver = getNetworkTransceiver();
        final PushReqLinkReconnect req = new PushReqLinkReconnect();
        transceiver.sendRequest(301, req.marshall());
        setState(new StateInit());
    }

    /**
     * Tries the three native libraries up to 3 times, loaded in this order. A failure at any one
     * restarts the next attempt from the first. After the third failure a pool thread reports the
     * failure and then posts event 205, which sets mShouldExit and stops the service, and the
     * method returns false.
     */
    public boolean loadyyushsvcLibrary() {
        int loadTimes = 3;
        for (int i = 0; i < loadTimes; ++i) {
            try {
                System.loadLibrary("crypto.1.1");
                System.loadLibrary("ssl.1.1");
                System.loadLibrary("yypushsvc");
                mLoadLibrary = true;
                break;
            } catch (Throwable e) {
                PushLog.inst().log("load lib error at create:" + e.getMessage());
                if (loadTimes - 1 == i) {
                    Runnable upload2ServerTask = new Runnable() {
                        public void run() {
                            try {
                                Thread.currentThread().setName("YY_Push_loadfail");
                                TreeMap<String, String> paramMap = new TreeMap<String, String>();
                                paramMap.put("UploadReason", "LoadLibFailed");
                                paramMap.put("mac", AppPackageUtil.getMac(getApplicationContext()));
                                paramMap.put("imei", AppPackageUtil.getDeviceIDFromMobile2(getApplicationContext()));
                                paramMap.put("push_sdk_ver", String.valueOf(CommonHelper.getVersion()));
                                paramMap.put("brand", android.os.Build.BRAND);
                                paramMap.put("model", android.os.Build.MODEL);
                                paramMap.put("SDKVer", Build.VERSION.SDK);
                                paramMap.put("SysVer", Build.VERSION.RELEASE);
                                paramMap.put("PushSDKType", "0");
                                paramMap.put("AppPkgName", getApplicationContext().getPackageName());
                                paramMap.put("AppID", String.valueOf(AppPackageUtil.getAppKey(getApplicationContext())));

                                int failCount = 1;
                                int repeatTimes = 3;
                                // Tries the report at most 3 times: failCount goes 1, 2, 3 and the
                                // loop breaks on the third failure. Event 205 is posted whether or
                                // not the report succeeded.
                                while (!ReportToServerByHttp.report(paramMap)) {
                                    if (failCount >= repeatTimes) {
                                        break;
                                    }
                                    ++failCount ;
                                }
                                sendEventToServiceOnMainThread(205, null);
                            } catch (Exception e) {
                                PushLog.inst().log("PushService.loadyyushsvcLibrary in thread to upload info, upload failed: " + StringUtil.exception2String(e));
                            }
                        }
                    };
                    PushThreadPool.getPool().execute(upload2ServerTask);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sub-session id shared by reports. It is replaced each time the app switches between
     * foreground and background.
     */
    static volatile String mLastSubSessionid;

    /**
     * Hex digest of "subsid" plus the current millisecond time, so two calls in the same
     * millisecond produce the same id.
     */
    void makeSubSessionid() {
        mLastSubSessionid = HexDigest.digest("subsid" + System.currentTimeMillis());
    }

    /**
     * Drops an app's ticket. The event dispatcher calls it with event 201 when a client unbinds
     * with an AppID.
     */
    public void onAppDeregister(Integer appkey) {
        if (null != mRegisteredAppToTicketList) mRegisteredAppToTicketList.remove(appkey);
    }

    public void onAppReceivedPushMsg(long msgID) {
        this.mDbHelper.addMsgState(msgID, 2);
    }

    /**
     * Stores or replaces the ticket for an app key. A null ticket is stored as is, and a second
     * registration of the same key overwrites the first.
     */
    public void onAppRegister(int appKey, byte[] ticket) {
        PushLog.inst().log("PushService.onAppRegister");

        if (this.tokenID != null && this.mPush2AppSender != null) {
            PushLog.inst().log("PushService.onAppRegister tokenID is null mPush2AppSender is null");
        }
        if (null != this.mRegisteredAppToTicketList) {
            this.mRegisteredAppToTicketList.put(appKey, ticket);
        }
    }

    /**
     * Returns null until onCreate has loaded the native library and built the stub, so early binds
     * get no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        PushLog.inst().log("PushService.onBind onBinder");
        if (!mLoadLibrary) return null;
        return mBinder;
    }
    /**
     * Records state 4 (notification clicked) for the message id in the DB.
     */
    public void onClickNotification(long msgID) {
        PushLog.inst().log("PushService.onClickNotification msgID="+msgID);
        this.mDbHelper.addMsgState(msgID, 4);
    }

    /**
     * Order matters. Config and logging are set up first, then the start timestamps. A failed
     * native load returns early with no instance, binder or DB. The native start comes before the
     * DB and the restart guard. Only after the guard passes are receivers registered, the instance
     * published and the timers started.
     */
    public final void onCreate() {
        PushMgr.getInstace().setContext(this);
        makeSubSessionid();
        mTestEnvVal = CommonHelper.getTestFlagValue(this.getBaseContext());
        isTestEnv = CommonHelper.getTestFlag(this.getBaseContext());
        mUseIpv6 = CommonHelper.getUseIpv6(getBaseContext());
        initPushFileHelper();
        PushReporter.getInstance().init(getApplicationContext());
        PushLog.inst().log("PushService mTestEnvVal=" + mTestEnvVal + ",isUseIpv6=" + mUseIpv6);
        // Seconds since device boot at service creation, kept separately from the wall-clock start
        // time on the next line.
        mSystemElapsedTimeBeforeAppStart = android.os.SystemClock.elapsedRealtime() / 1000;
        mPushSvcStartTimeSecond = PushTimeCalculator.getCurrentTimeSecond();
        final PushService svc = this;
        PushPingMgr.getInstance().setPushService(svc);
        CommonHelper.setRestartFlag(getRestartFlagFromMainfest());
        try {
            // Sets the initial foreground flag, 1 active and 0 not, that updateActivityState later
            // compares against. A non-active start also records the current time as the app's
            // first-run time.
            AppStateTracker.init(this.getBaseContext(), new AppStateTracker.AppStateChangeInitListener() {
                @Override
                public void onFinish(boolean isActive) {
                    mLastActivityState = (isActive ? 1 : 0);
                    if (!isActive)
                        PushConfig.getPushConfig().setAppFirstRunTime(getBaseContext(), System.currentTimeMillis());
                }
            });

            PushLog.inst().log("PushService.onCreate ver=" + CommonHelper.getSdkVersion() + ", manufacturer="
                + android.os.Build.MANUFACTURER + ", sys ver=" + android.os.Build.VERSION.RELEASE +
                ", available internal sotrage size=" + Formatter.formatFileSize(getBaseContext(), getAvailableInternalStorageSize()) +
                ", available memory=" + Formatter.formatFileSize(getBaseContext(), getAvailMemory()));
        } catch (Throwable throwable) {
            Log.e(TAG, "onCreate: ", throwable);
        }

        // When the native load fails, the service stays alive without a binder or instance. The
        // pool thread started by loadyyushsvcLibrary then posts the exit event.
        if (!loadyyushsvcLibrary()) return;
        if (isTestEnv) NativeHelper.setTestFlag(mTestEnvVal);
        NativeHelper.setUseIpv6(mUseIpv6);
        NativeHelper.nativeStart();
        getStaticReceiver();
        initPushDBHelper();
        // Too many rapid restarts: mShouldExit makes onStartCommand return at once, and onDestroy
        // ends the process with System.exit.
        if (checkShouldExit()) {
            mShouldExit = true;
            stopSelf();
            return;
        }
        setSvcBroadcastReceiver();
        mInstance = this;
        mPushService = this;
        this.mBinder = new PushBinderSvcStub(this);
        mTimerWorker = new PushTimerWorker(this);
        mLocalPushWatchTask = new LocalPushWatchTask(this, isTestEnv);
        // Database work runs off the main thread. Dirty data is cleared before the timelines are
        // seeded, and the timer tasks start only after seeding, so they never see empty tables.
        PushThreadPool.getPool().execute(new Runnable() {
            public void run() {
                PushLog.inst().log("PushService.onCreate run begin to do db operation");
                mDbHelper.clearDirtyData();
                initPushStatesTable();
                addPushTimerTask();
            }
        });
        PushReporter.getInstance().reportRun(); // 上报 run 事件
        startAliveReport();
    }

    /* Disconnect from server. */
    public final void onDestroy() {
        PushLog.inst().log("PushService.onDestroy service on destroy");
        destroyKeepaliveMgr();
        stopPushTimerWork();
        stopPushService();
        unRegisterAllReceiver();
        stopAliveReport();
        stopLocalPushTask(); // 关闭 拉活进程
        super.onDestroy();
        PushLog.inst().log("PushService.onDestroy service destroy ok");
        if (mShouldExit) System.exit(0);
    }

    public void onLowMemory() {
        PushLog.inst().log("PushService.onLowMemory");
        super.onLowMemory();
    }

    public void onRebind(Intent intent) {
        PushLog.inst().log("PushService.onRebind");
        super.onRebind(intent);
    }

    /**
     * 收到服务器下发的控制命令 output：服务器下发的控制命令
     */
    public void onReceivedCtlMsg(long ver, Map<String, String> info, boolean force) {
        PushLog.inst().log("PushService.onReceivedCtlMsg ver=" + ver + ", info size=" + (info == null ? 0 : info.size()) +
            ", local ver=" + CommonHelper.getVersion() + ", force=" + force);
        if ((ver == CommonHelper.getVersion() || force) && info != null && info.size() != 0) {
            PushDBHelper.PushCtlMsgFromServer ctlMsgFromServer = new PushDBHelper.PushCtlMsgFromServer();
            ctlMsgFromServer.mVersion = CommonHelper.getVersion();
            Set<Map.Entry<String, String>> entrySet = info.entrySet();
            for (Map.Entry<String, String> entry : entrySet)
                PushLog.inst().log("PushService.onReceivedCtlMsg ctl info: key=" + entry.getKey() + ", value=" + entry.getValue());
            if (info.containsKey("StopProc")) {
                PushLog.inst().log("PushService.onReceivedCtlMsg stop push");
                ctlMsgFromServer.mStopService = true;
            }
            if (info.containsKey("NotRestart")) {
                PushLog.inst().log("PushService.onReceivedCtlMsg stop restart");
                ctlMsgFromServer.mNotRestart = true;
            }
            if (info.containsKey("NoCrashreport")) {
                PushLog.inst().log("PushService.onReceivedCtlMsg no crashreport");
                ctlMsgFromServer.mNoCrashreport = true;
            }
            if (info.containsKey("AutoUploadLog")) {
                String value = info.get("AutoUploadLog");
                if (null != value) {
                    // Boolean.valueOf yields true only for "true" in any letter case. Any other
                    // text turns automatic log upload off.
                    boolean autoUpload = Boolean.valueOf(value);
                    PushLog.inst().log("PushService.onReceivedCtlMsg auto upload log=" + autoUpload);
                    PushConfigHelper.getInstance().setAutoUploadLog(autoUpload);
                } else {
                    PushLog.inst().log("PushService.onReceivedCtlMsg auto upload log, invalid value");
                }
            }
            if (info.containsKey("ReportStatesInterval")) {
                String value = info.get("ReportStatesInterval");
                if (null != value) {
                    long interval = Long.valueOf(value);
                    PushLog.inst().log("PushService.onReceivedCtlMsg interval of reporting collecion states=" + interval);
                    PushConfigHelper.getInstance().setIntervalOfReportingCollectionStates(interval);
                } else {
                    PushLog.inst().log("PushService.onReceivedCtlMsg interval of reporting collecion states, invalid value");
                }
            }
            if (info.containsKey("UseThirdPartyPush")) {
                String value = info.get("UseThirdPartyPush");
                // Only the exact strings "true" and "false" change the flag and are persisted,
                // where onStartCommand reads them. Other values are only logged.
                switch (value) {
                    case "true":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: " + value);
                        CommonHelper.setThirdPartyPush(true);
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", value);
                        break;
                    case "false":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: " + value);
                        CommonHelper.setThirdPartyPush(false);
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromSrvConfig", value);
                        break;
                    default:
                        PushLog.inst().log("PushService.onReceivedCtlMsg use third party push: (invalid) " + value);
                        break;
                }
            }

            // The raw value is stored before it is parsed, and setPushInfo2JNI reads it later to
            // pick the channel. level-1 chooses by device manufacturer for two vendors, else keeps
            // the current push type for three others, else falls back to the built-in type. An
            // unrecognised level is stored but changes nothing here.
            if (info.containsKey("ForceChannel")) {
                String value = info.get("ForceChannel");
                mDbHelper.addOrUpdateStrKey2StrVal("ForceChannel", value);
                switch (value) {
                    case "level-0":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + value);
                        CommonHelper.setPushType("yypush");
                        break;
                    case "level-1":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + value);
                        if (android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equals("Xiaomi") ) {
                            CommonHelper.setPushType("Xiaomi");
                        }
                        else if (android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equals("HUAWEI") ) {
                            CommonHelper.setPushType("HUAWEI");
                        }
                        else if (mPushType.equals("OPPO"))
                        {
                            CommonHelper.setPushType("OPPO");
                        }
                        else if (mPushType.equals("Meizu"))
                        {
                            CommonHelper.setPushType("Meizu");
                        }
                        else if (mPushType.equals("vivo"))
                        {
                            CommonHelper.setPushType("vivo");
                        }else
                        {
                            CommonHelper.setPushType("yypush");
                        }
                        break;
                    case "level-2":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + value);
                        CommonHelper.setPushType("Umeng");
                        break;
                    case "level-100":
                        PushLog.inst().log("PushService.onReceivedCtlMsg use force channel: " + value);
                        CommonHelper.setPushType("Mix");
                        break;
                    default:
                }
            }
            // Expects a JSON array of {channel, switch} objects. Entries missing either field are
            // skipped, "unchange" leaves the DB as it is, and any other switch text is stored
            // under the channel's name. Example: [{"channel":3,"switch":"on"}] stores "on" under
            // channle2PushChannelName(3). On bad JSON, entries before the error stay written.
            if (info.containsKey("ChannelSwitch")) {

                String value = info.get("ChannelSwitch");

                try {
                    JSONArray array = new JSONArray(value);
                    for (int i = 0; i < array.length(); i++) {//遍历JSONArray
                        JSONObject oj = (JSONObject) array.get(i);
                        int channel = oj.has("channel") ? oj.getInt("channel") : -1;

                        String channelswitch = "";
                        if (oj.has("switch"))
                            channelswitch = oj.getString("switch");

                        if (channel == -1 || "".equals(channelswitch))
                            continue;
                        if (null != mDbHelper && !channelswitch.equals("unchange") ) {
                            mDbHelper.addOrUpdateStrKey2StrVal(CommonHelper.channle2PushChannelName(channel), channelswitch);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
            // Saved even when no flag key was present, so the stored record then has all flags at
            // their defaults.
            if (null != mDbHelper) {
                mDbHelper.savePushCtlInfoFromServer(ctlMsgFromServer);
            }
        }
    }

    /**
     * Full setup runs only on the first call after creation, guarded by mServiceStarted. Later
     * calls only log, handle a null intent and register app keys. It returns START_NOT_STICKY when
     * exiting or when the library is missing, and START_STICKY otherwise.
     */
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        PushLog.inst().log("PushService.onStartCommand package name " + getApplicationContext().getPackageName()
            + ", intent=" + ((intent == null) ? "null" : "not null"));
        if (intent != null && intent.hasExtra("StarterIdenfication")) {
            PushLog.inst().log("PushService.onStartCommand start id=" + intent.getStringExtra("StarterIdenfication"));
        }

        if (mShouldExit) {
            PushLog.inst().log("PushService.onStartCommand should exit");
            return Service.START_NOT_STICKY;
        }
        if (null == mDbHelper) {
            initPushDBHelper();
        }
        if (!mServiceStarted) {
            mServiceStarted = true;
            //判断本地拉活是否打开
            int localPushValue = PushConfig.getPushConfig().getLocalPushConfig(this.getBaseContext());
            // The local watch task starts only for a real intent, not a sticky restart with null,
            // and only when the local config value is non-zero. Its failures are logged and do not
            // stop the start.
            if (null != intent && localPushValue != 0) {
                try {
                    mLocalPushWatchTask.onStart();
                } catch (Throwable throwable) {
                  PushLog.inst().log("PushService- onStartCommand: StartLocalPush " + Log.getStackTraceString(throwable));
                }
            }
            // Resets the push type before the decision below, so a value left from an earlier
            // process is not reused by mistake.
            CommonHelper.setPushType("yypush");

            // A stored "false" from server config overrides both the intent and the stored app
            // config and forces the built-in channel.
            String useThirdPartyPush = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            if (null != useThirdPartyPush && useThirdPartyPush.equals("false")) {
                PushLog.inst().log("PushService.onStartCommand get in db, not use third party push=" +
                    useThirdPartyPush);
                CommonHelper.setPushType("yypush");
                mPushType = CommonHelper.getPushType();
            } else {
                try {
                    // Case 1: the app passed a push type and at least one token extra. The extras
                    // are used, the app config is persisted as "true", and any token the app did
                    // not deliver is filled from the DB.
                    if (null != intent && intent.hasExtra("PushType") &&
                        (intent.hasExtra("ThirdPartyToken") || intent.hasExtra("UmengToken"))) {
                        CommonHelper.setPushType(intent.getStringExtra("PushType"));
                        mPushType = CommonHelper.getPushType();
                        if (intent.hasExtra("ThirdPartyToken")) {
                            mThirdPartyPushToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLog.inst().log("PushService.onStartCommand use third party push, manufacturer=" +
                                mPushType + ", token=" + (mThirdPartyPushToken == null ? "null" : new String(mThirdPartyPushToken)));
                        }
                        if (intent.hasExtra("UmengToken")) {
                            mTokenNonSys = (intent.getByteArrayExtra("UmengToken"));
                            PushLog.inst().log("PushService.onStartCommand use umeng push, mTokenNonSYs=" +
                                ((mTokenNonSys != null) ? new String(mTokenNonSys) : "null")+", mPushType="+mPushType);
                        }
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));
                        // 如果 token == null, 判断此设备厂商token 是否存在
                        if (null == mThirdPartyPushToken) {
                            String token = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (null == token) {
                                PushLog.inst().log("PushService.onStartCommand, mThirdPartyPushToken from db is null");
                            } else {
                                if(ThirdPartyPushType.isManufactureChannel(mPushType)) {
                                    this.mThirdPartyPushToken = token.getBytes();
                                    PushLog.inst().log("PushService.onStartCommand" +
                                        " app register third party push failed, third party token from db = " + token);
                                    // Builds "type:token" with the push type lowercased; for
                                    // example, type "Demo" and token "t1" give "demo:t1". The
                                    // ternary falls back to the bare token only if the build's
                                    // manufacturer is null.
                                    String msg = android.os.Build.MANUFACTURER != null ? mPushType.toLowerCase() + ":" + token : token;
                                    Intent it = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    it.setPackage(getApplicationContext().getPackageName());
                                    it.putExtra("ThirdPartyTokenFromDb", msg);
                                    sendBroadcast(it);
                                }
                            }
                        }
                        // 如果 umeng 的 token == null,判断 此设备的umeng token 是否存在
                        if (null == mTokenNonSys) {
                            String token = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (null == token) {
                                PushLog.inst().log("PushService.onStartCommand, mTokenNonSys is null");
                            } else {
                                // A stored non-system token is reused and broadcast with the fixed
                                // "upush:" prefix under its own extra key, separately from the
                                // vendor token.
                                this.mTokenNonSys = token.getBytes();
                                PushLog.inst().log("PushService.onStartCommand app register umeng push failed, umeng token from db = "
                                    + token);
                                //send to app
                                String msg = "upush" + ":" + token;
                                Intent it = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", msg);
                                sendBroadcast(it);
                            }
                        }
                    } else if (null != intent && intent.hasExtra("PushType")) {
                        String manufacturer = intent.getStringExtra("PushType");
                        CommonHelper.setPushType(manufacturer);
                        mPushType = CommonHelper.getPushType();
                        if (null != manufacturer) {
                            String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLog.inst().log("PushService.onStartCommand app register umeng push failed, umeng token from db="
                                + umengToken);
                            PushLog.inst().log("PushService.onStartCommand app register third party push failed, third party token from db="
                                + thirdPartyToken);
                            if (null != thirdPartyToken) {
                                if(ThirdPartyPushType.isManufactureChannel(mPushType)) {
                                    this.mThirdPartyPushToken = thirdPartyToken.getBytes();
                                    String msg = android.os.Build.MANUFACTURER != null ? mPushType.toLowerCase() + ":" + thirdPartyToken : thirdPartyToken;
                                    Intent it = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                    it.setPackage(getApplicationContext().getPackageName());
                                    it.putExtra("ThirdPartyTokenFromDb", msg);
                                    sendBroadcast(it);
                                }
                            }
                            if (null != umengToken) {
                                this.mTokenNonSys = umengToken.getBytes();
                                //send to app
                                String msg = "upush" + ":" + umengToken;
                                Intent it = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", msg);
                                sendBroadcast(it);
                            }
                            if (null == mThirdPartyPushToken && null == mTokenNonSys) {
                                PushLog.inst().log("PushService.onStartCommand can't get third party token and umeng token from db" +
                                    ", use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", "yypush");
                            } else {
                                PushLog.inst().log("PushService.onStartCommand use third party push=" + manufacturer);
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                mDbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushType", manufacturer);
                            }
                        } else {
                            PushLog.inst().log("PushService.onStartCommand use yy push, manufacturer="
                                + intent.getStringExtra("PushType"));
                        }
                    } else {
                        String thirdPartyToken = mDbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        String umengToken = mDbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                        String useThirdPartyPushConfig = mDbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyPushType = mDbHelper.getStrVal("DBKeyThirdPartyPushType");
                        if (null != useThirdPartyPushConfig && useThirdPartyPushConfig.equals("true") &&
                            null != thirdPartyPushType &&
                            (null != thirdPartyToken || null != umengToken)) {
                            PushLog.inst().log("PushService.onStartCommand use third party push, " +
                                    "config from db: third push config=" + useThirdPartyPushConfig +
                                    ", third push type=" + thirdPartyPushType +
                                    ", third push token=" + thirdPartyToken +
                                    ", umeng token=" + umengToken);
                            boolean thirdPartyAvailable = true;
                            // On HUAWEI devices the stored vendor token is used only when the HMS
                            // availability check returns 0, meaning success. Otherwise only the
                            // non-system token is restored, though the stored type is still
                            // applied.
                            if(Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                                if(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0) {
                                    thirdPartyAvailable = true;
                                } else
                                    thirdPartyAvailable = false;
                            }
                            if(thirdPartyAvailable) {
                                if (null != thirdPartyToken) this.mThirdPartyPushToken = thirdPartyToken.getBytes();
                                if (null != umengToken) this.mTokenNonSys = umengToken.getBytes();
                                CommonHelper.setPushType(thirdPartyPushType);
                                mPushType = CommonHelper.getPushType();
                            } else {
                                if (null != umengToken) this.mTokenNonSys = umengToken.getBytes();
                                CommonHelper.setPushType(thirdPartyPushType);
                                mPushType = CommonHelper.getPushType();
                            }
                        } else {
                            PushLog.inst().log("PushService.onStartCommand not use third party push, " +
                                "config from db: third push config=" + useThirdPartyPushConfig +
                                ", third push type=" + thirdPartyPushType);
                        }
                    }
                } catch (Exception e) {
                    PushLog.inst().log("PushService.onStartCommand in third party push config error: "
                        + StringUtil.exception2String(e));
                }
            }

            // The wake-up helper and the repeating alarm are set before the library check below,
            // so they are armed even when the native library failed to load.
            WakeUpHelper.instance().setInit();
            setWakeUpBroadcastReceiver();

            if (!mLoadLibrary) {
                PushLog.inst().log("PushService.onStartCommand load library failed");
                return Service.START_NOT_STICKY;
            }

            // 判断是否配置了 AP 地址
            String addr = ConfigLoader.readConfig(this);
            boolean bHasConfigIP = false;
            if (null != addr && StringUtil.isIp(addr)) {
                bHasConfigIP = true;
            }
            if (null != intent && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false) || bHasConfigIP) {
                PushLog.inst().log("PushService.onStartCommand bHasConfigIP=" + bHasConfigIP + ", test");
            }

            // Switching between test and release since the last login resets the stored max
            // broadcast id. Further down, the same mismatch also discards the saved token.
            boolean lastLoginIsTest = mDbHelper.getTestFlagFromDB();
            if (lastLoginIsTest != isTestEnv) {
                PushLog.inst().log("PushService.onStartCommand lastLoginIsTest=" + lastLoginIsTest + ", thisLoginIsTest=" +
                    isTestEnv + ", should reset max broad id");
                PushConfig.getPushConfig().resetMaxBroadId(getBaseContext());
            }

            // The transceiver wraps a NativeHelper whose native events go to
            // PushNativeEventHandler. The keepalive manager starts right away, and creating the
            // sender also applies the manifest send-safely flag.
            this.networkTransceiver = new NetworkTransceiver(new NativeHelper(getApplicationContext(), new PushNativeEventHandler(this)));
            this.setKeepaliveMgr(new PushKeepaliveMgr(this));
            mKeepaliveMgr.onStartCommand();
            this.setPush2AppSender(new Push2AppMsgSender(this));

            // A non-empty receiver list from the intent replaces the stored list and is used
            // directly. An empty list, a missing extra, or a list that arrived as null falls back
            // to the receivers stored in the DB.
            if (intent != null && intent.hasExtra("AppReceiverList") && null != mPush2AppSender) {
                PushLog.inst().log("PushService- onStartCommand: get app receiver list");
                ArrayList<ComponentName> receivers = intent.getParcelableArrayListExtra("AppReceiverList");
                if (null != receivers) {
                    PushLog.inst().log("PushService- onStartCommand: get app receiver list successfully");
                    mPush2AppSender.addAppReceivers(receivers);
                    if (receivers.size() > 0) {
                        mDbHelper.clearAllReceivers();
                        for (ComponentName cmpName : receivers) {
                            mDbHelper.addReceiver(cmpName.getPackageName(), cmpName.getClassName());
                        }
                    } else {
                        PushLog.inst().log("PushService- onStartCommand: get app receiver list.size=0");
                        getAppReceiversFromDB();
                    }
                }
            } else {
                PushLog.inst().log("PushService- onStartCommand: get app receivers failed, try get receivers from db");
                getAppReceiversFromDB();
            }
            // The connectivity receiver is created before the isNetworkAvailable and isWifi calls
            // that use it. If registration throws, only an empty log line records it.
            try {
                networkReceiver = new PushNetworkChangeReceiver(this);
                IntentFilter mFilter = new IntentFilter();
                mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.registerReceiver(networkReceiver, mFilter);
            } catch (Throwable throwable) {
                PushLog.inst().log("PushService- onStartCommand: ");
            }
            // setPushInfo2JNI fills mMac and mDeviceID, so the HttpTaskMgr tag can only be set
            // after it. The tag is set once per process.
            setPushInfo2JNI();
            if (HttpTaskMgr.instance().getTag() == null && null != mMac && null != mDeviceID) {
                HttpTaskMgr.instance().setTag("Mac-" + new String(mMac) + "-DeviceID-" + new String(mDeviceID));
            }
            PushLog.inst().log("PushService- onStartCommand: token=" + tokenID +
                "deviceid=" + (new String((mDeviceID == null) ? "0".getBytes() : mDeviceID)) +
                ",maxbroad=" + PushConfig.getPushConfig().getMaxBroadId(getBaseContext()));
            // Tells native code the current network state before the service starts, using the
            // enum ordinal as the status code.
            PushReqNetworkChanged netChange = new PushReqNetworkChanged();
            netChange.mNetStatus = NetUtil.getNetworkState(this).ordinal();
            NativeHelper.sendRequest(netChange.getType(), netChange.marshall());
            PushLog.inst().log("PushService.onStartCommand push service class name=" + PushService.class.getName() +
                ", process name=" + AppPackageUtil.getCurrentProcessName(this));
            if (bHasConfigIP) {
                PushLog.inst().log("PushService.onStartCommand onStartCommand use config ip");
                NativeHelper.setAPIP(addr.getBytes());
            } else {
                if (isTestEnv) PushLog.inst().log("PushService.onStartCommand onStartCommand use test flag");
            }
            mDbHelper.saveTestFlagToDB(isTestEnv);
            // The saved token is kept, and login resumes as StateConnecting, only when the
            // test/release mode is unchanged. Otherwise device info and the token are wiped and
            // the machine starts from StateInit.
            if (getTokenID() != null && isTestEnv == lastLoginIsTest) {
                state = new StateConnecting();
            } else {
                mDbHelper.removePushDeviceInfo();
                mDbHelper.removeTokenIDFromDB();
                state = new StateInit();
            }
            // The native link starts only if the network is available now. Otherwise this call
            // leaves it stopped.
            if (networkReceiver.isNetworkAvailable()) {
                PushState.getInstance().setLinkConnecting(true);
                NativeHelper.startService();
            }
        }
        // Reached on a later start command after a failed load, because the first call already
        // returned above. In that case the process ends here.
        if (!mLoadLibrary) {
            PushLog.inst().log("PushService.onStartCommand load library failed 2");
            System.exit(0);
        }
        
        // A null intent means the system restarted the sticky service, which is reported to the
        // wake-up helper.
        if (intent == null) {
            PushLog.inst().log("PushService.onStartCommand intent == null");
            WakeUpHelper.instance().setServiceAutoStart();
        }

        // Any start intent carrying AppID registers that app. The ticket is optional, and a
        // missing AppTicket extra registers it with a null ticket.
        if (null != intent && intent.hasExtra("AppID")) {
            if (intent.hasExtra("AppTicket")) {//注册带Ticket
                byte[] ticket = intent.getByteArrayExtra("AppTicket");
                if (ticket != null) {
                    PushLog.inst().log("PushService.onStartCommand ticket.size=" + ticket.length);
                } else {
                    PushLog.inst().log("PushService.onStartCommand ticket=null");
                }
                onAppRegister(intent.getIntExtra("AppID", 0), ticket);
            } else {//注册不带Ticket
                onAppRegister(intent.getIntExtra("AppID", 0), null);
            }
        }
        PushScreenChangedReceiver.setPushService(this);
        return Service.START_STICKY;

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PushLog.inst().log("PushService.onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Stores the time of the last trim in elapsed seconds. uploadPushStatesToServer logs when an
     * upload happens within 15 minutes of it.
     */
    public void onTrimMemory(int level) {
        PushLog.inst().log("PushService.onTrimMemory level=" + level);
        super.onTrimMemory(level);
        mTrimMemoryTime = PushTimeCalculator.getSystemElapsedSecond();
    }

    /**
     * Deregistration is posted as event 201 through the main-thread handler. Returning true asks
     * the system to call onRebind for later binds.
     */
    public boolean onUnbind(Intent intent) {
        if (null != intent && intent.hasExtra("AppID"))
            sendEventToServiceOnMainThread(201, intent.getIntExtra("AppID", 0));
        PushLog.inst().log("PushService.onUnbind");
        return true;
    }
    /**
     * Hands out the pending upload packages first-in first-out. Once the list is empty it is set
     * to null, and every further call returns null.
     */
    public PushReqUploadTypeStates popTypeStatesToUpload() {
        if (null != mPushStateListToUpload && mPushStateListToUpload.size() > 0) {
            PushReqUploadTypeStates removedPkg = mPushStateListToUpload.get(0);
            mPushStateListToUpload.remove(0);
            return removedPkg;
        }
        mPushStateListToUpload = null;
        return null;
    }

    public void regPushAppRes(int appKey, String ticket, int result) {
        mPush2AppSender.sendRegPushAppRes(appKey, ticket, result);
    }

    public void resetLoginResNot200Times() {
        mLoginResNot200Times = 0;
    }

    /**
     * Removes the stored device info and clears the cached token, device id and MAC. The next
     * setPushInfo2JNI then reads fresh ids from the device and sends an empty token.
     */
    public void resetPushDeviceInfo() {
        PushLog.inst().log("PushService.resetPushDeviceInfo2DB enter");
        mDbHelper.removePushDeviceInfo();
        tokenID = null;
        mDeviceID = null;
        mMac = null;
    }

    public void resetRTT() {
        mRttSum = 0;
        mRttTimes = 0;
        mRttStartTime = 0;
    }

    public void resetRecvPongTimes() {
        mRecvPongTimes = 0;
    }

    public void resetSendPingTimes() {
        mSendPingTimes = 0;
    }

    /**
     * On loss, besides stopping the native link, a one-shot relogin task is scheduled 5 minutes
     * (300000 ms) later, if the timer worker exists.
     */
    public void resumeConnectivity(boolean isConnected) {
        if (isConnected) {
            enableConnectivity();
        } else {
            disableConnectivity();
            if (mTimerWorker != null) {
                mTimerWorker.addTask(new PushReloginTimerTask(5 * 60 * 1000, false));
            }
        }
    }

    public void screenFromOnToOffChangePingTimerTaskPeriod(long needRePingTime) {
        mTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod(needRePingTime);
    }

    public void screenOffReceivePongChangePingTimerTaskPeriod(long nextInterval) {
        mTimerWorker.screenOffReceivePongReCalculateNextTimerPeriod(nextInterval);
    }

    /**
     * Main event dispatcher. Event 100 logs native text, 34 records the access point IP, 32
     * schedules relogin with back-off, and 204 handles the network-access result; all four return
     * without touching the State. Events 201, 200 and 205 are handled here and then also passed to
     * the current State, as is every other type.
     */
    public void sendEventToService(int eventType, final Object eventContext) {
        if (eventType == 100) {
            try {
                com.yy.pushsvc.msg.PushLog log = (com.yy.pushsvc.msg.PushLog) eventContext;
                if (null != log.log) {
                    PushLog.inst().log(new String(log.log));
                }
            } catch (Throwable throwable) {
                PushLog.inst().log("PushService- NativeLog," + Log.getStackTraceString(throwable));
            }
            return;
        }
        if (eventType == 201) {
            PushLog.inst().log("PushService.sendEventToService deregister");
            this.onAppDeregister((Integer) eventContext);
        } else if (eventType == 200) {
            PushLog.inst().log("PushService.sendEventToService register");
            InternalRegCaredAppKey regInfo = (InternalRegCaredAppKey) eventContext;
            this.onAppRegister(regInfo.mAppKey, regInfo.mTicket);
        } else if (eventType == 34) {
            PushEvtConnToAp connedToAp = (PushEvtConnToAp) eventContext;
            PushLog.inst().log("PushService.sendEventToService login to ap, ip=" + connedToAp.mApIp + ", port=" + connedToAp.mPort);
            PushState.getInstance().setApIp(connedToAp.mApIp);
            PushPingMgr.getInstance().setApIP(connedToAp.mApIp);
            return;
        } else if (eventType == 32) {
            // A relogin failure that arrives after the link is already connected is ignored, so
            // the back-off counter does not grow.
            if (state instanceof StateConnected) {
                PushLog.inst().log("PushService.sendEventToService relogin failed, state is connected now");
                return;
            }
            PushState.getInstance().increaseLinkFailedTimes();
            // Back-off index example: mReloginTimes 2 gives index 2, a 120000 ms delay, while 7 or
            // more gives the last index 4, 480000 ms. setState resets mReloginTimes to 0 on
            // connect.
            int reloginIndex = mReloginTimes >= mReloginIntervals.length ? mReloginIntervals.length - 1 : mReloginTimes;
            // Pending relogin tasks are removed before the check, so the check normally finds none
            // and a new task with the current delay replaces any older one.
            mTimerWorker.removeThisKindOfTask(PushReloginTimerTask.class.getName());
            if (!mTimerWorker.hasThisKindOfTask(PushReloginTimerTask.class.getName())) {
                PushLog.inst().log("PushService.sendEventToService relogin failed, failed times=" + PushState.getInstance().getLinkFailedTimes() +
                    ", new relogin try will after " + mReloginIntervals[reloginIndex] + " ms");
                mTimerWorker.addTask(new PushReloginTimerTask(mReloginIntervals[reloginIndex], false));
                ++mReloginTimes;
            } else {
                PushLog.inst().log("PushService.sendEventToService PushService.sendEventToService relogin failed" +
                    ", failed times=" + PushState.getInstance().getLinkFailedTimes() + ", has relogin task waiting");
            }
            // On every second failure (2, 4, 6...) a pool thread probes internet access and posts
            // the result back as event 204.
            if (PushState.getInstance().getLinkFailedTimes() % 2 == 0) {
                Runnable pingInternet = new Runnable() {
                    public void run() {
                        PushLog.inst().log("PushService.sendEventToService thread run, ping internet start");
                        try {
                            Thread.currentThread().setName("YY_PushSdk_LinkFail");
                            Enum<NetUtil.ENetworkAccess> status = NetUtil.getAccessToCurrentNetwork(getApplicationContext());
                            sendEventToServiceOnMainThread(204, status);
                            PushLog.inst().log("PushService.sendEventToService thread run, ping internet end, getAccessToCurrentNetwork=" + status.toString());
                        } catch (Exception e) {
                            PushLog.inst().log("PushService.sendEventToService thread run, getAccessToCurrentNetwork has error: " + StringUtil.exception2String(e));
                        }
                    }
                };
                PushThreadPool.getPool().execute(pingInternet);
            }
            return;
        } else if (eventType == 204) {
            PushLog.inst().log("PushService.sendEventToService get net access=" + eventContext.toString() + ", state=" + state.getName());
            this.mDbHelper.addAppNetworkAccess(((NetUtil.ENetworkAccess) eventContext).ordinal(), PushTimeCalculator.getCurrentTimeSecond());
            // At most once per service lifetime, and only when the network is reachable, the link
            // is broken, automatic upload is on, and the last upload was at least 86400 seconds
            // ago, a one-shot log upload is scheduled in 60 s. With no stored upload time, nothing
            // is scheduled.
            if (eventContext == NetUtil.ENetworkAccess.ACCESS &&
                (state instanceof StateConnectionBroken) && PushConfigHelper.getInstance().getAutoUploadLog() && !mHasAlreadyUploadLog) {
                mHasAlreadyUploadLog = true;
                PushDBHelper.PushCmdTime lastTime = this.mDbHelper.getCmdTime("PushCmdUploadLog");
                if (null != lastTime && PushTimeCalculator.getCurrentTimeSecond() - lastTime.mTime >= 24 * 60 * 60) {
                    mTimerWorker.addTask(new PushUploadLogTimerTask(1 * 60 * 1000, false));
                }
            }
            // Reachable network with no connection triggers linkReconnect, which sends request 301
            // and resets to StateInit.
            if (eventContext == NetUtil.ENetworkAccess.ACCESS && !(state instanceof StateConnected)) {
                linkReconnect();
            }
            return;
        } else if (eventType == 205) {
            PushLog.inst().log("PushService.sendEventToService exit");
            mShouldExit = true;
            stopSelf();
        }
        if (state != null) {
            state.handleEvent(this, eventType, eventContext);
        }
    }

    /**
     * Posts the event to the main-thread handler, which sends it back through the dispatcher. The
     * event is dropped silently if the handler is null.
     */
    public void sendEventToServiceOnMainThread(int wantDoWhat, final Object eventContext) {
        if (null == mEventHandler) return;
        Message message = mEventHandler.obtainMessage();
        message.what = wantDoWhat;
        message.obj = eventContext;
        mEventHandler.sendMessage(message);
    }

    /**
     * Uses the cached token or falls back to stored device info. With a token, it reports and
     * sends it to the app under this app's key; with none, nothing is sent.
     */
    public void sendToken2App() {
        String token = this.tokenID;
        if (null == token) {
            PushDBHelper.PushDeviceInfo deviceInfo = mDbHelper.getPushDeviceInfo();
            if (null != deviceInfo) {
                token = deviceInfo.mToken;
            }
        }

        if (null != token) {
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "500"); // Metrics 上报返回码

            PushReporter.getInstance().newReportSucEvtToHiido(getAccoutFromDB(),
                "YyTokenResEventId", getTokenID()); // Hiido 上报 返回码

            this.mPush2AppSender.sendToken(AppPackageUtil.getAppKey(this), token.getBytes());
        }
    }

    public int serviceGetVersion() {
        return CommonHelper.getVersion();
    }

    /**
     * 绑定Token http 请求接口
     *
     * @param mService PushService
     * @param appId  appID
     * @param mInfo  TicketInfo
     */
    public void setAppBindValuebyHttp(PushService mService, String appId, TicketInfo mInfo) {
        String serverUrl = YYTokenBindHttp.releaseBindUrl;
        if (isTestEnv) {
            String addr = ConfigLoader.readConfig(this);
            boolean bHasConfigIP = false;
            if (null != addr && StringUtil.isIp(addr)) {
                bHasConfigIP = true;
            }
            if (bHasConfigIP) {
                serverUrl = String.format(YYTokenBindHttp.testBindUrl, addr);
            } else {
                serverUrl = String.format(YYTokenBindHttp.testBindUrl, "203.0.113.2");
            }
            PushLog.inst().log("PushService,setAppBindValuebyHttp , url = " + serverUrl);
        }
        int appInt = 0;
        try {
            appInt = Integer.valueOf(appId);
        } catch (Throwable t) {
            PushLog.inst().log("setAppBindValuebyHttp,appid=erro" + t);
        }
        YYTokenBindHttp.getinstance().setRequstUrl(serverUrl);
        YYTokenBindHttp.getinstance().setReportValue("appID", appInt);
        YYTokenBindHttp.getinstance().setReportValue("account", mInfo.uid);
        YYTokenBindHttp.getinstance().setReportValue("ticket", new String(AppPackageUtil.getAccountTicket(this)));
        YYTokenBindHttp.getinstance().setReportValue("sdkVer", String.valueOf(CommonHelper.getVersion()));
        YYTokenBindHttp.getinstance().setReportValue("appVer", getAppVer());
        YYTokenBindHttp.getinstance().setReportValue("term", "1");
        YYTokenBindHttp.getinstance().setReportValue("multiBind", false);
        YYTokenBindHttp.getinstance().setReportValue("tokenID", getTokenID());
        YYTokenBindHttp.getinstance().setReportValue("appTicket", mInfo.appTicket);
        YYTokenBindHttp.getinstance().setReportValue("appTicketType", mInfo.tickType);
        YYTokenBindHttp.getinstance().setReportValue("thirdToken", getAllTokenHttp(mDbHelper));
        if (null != mService) {
            YYTokenBindHttp.getinstance().setReportValue("hdid", HdidProvider.getHdid(mService.getApplicationContext()));
        }
        YYTokenBindHttp.getinstance().asyncSubmitFrom(mService);
    }

    public void setAppTicket(final String ticket) {
        this.mAppTicket = ticket;
    }

    public void setAppTicketType(int ipcTicketType) {
        this.mAppTicketType = ipcTicketType;
    }

    /**
     * 解绑Token http 请求接口
     *
     * @param appId
     * @param uid
     */
    public void setAppUnBindValuebyHttp(String appId, String uid) {
        // Mirror of the bind request for unbinding, using the unbind singleton and URLs. It has
        // the same test-address choice and sends 0 for a non-numeric appId, but sends no app
        // ticket or third-party token fields.
        String serverUrl = YYTokenUnBindHttp.releaseUnBindUrl;
        if (isTestEnv) {
            String addr = ConfigLoader.readConfig(this);
            boolean bHasConfigIP = false;
            if (null != addr && StringUtil.isIp(addr)) {
                bHasConfigIP = true;
            }
            if (bHasConfigIP) {
                serverUrl = String.format(YYTokenUnBindHttp.testUnBindUrl, addr);
            } else {
                serverUrl = String.format(YYTokenUnBindHttp.testUnBindUrl, "203.0.113.2");
            }
            PushLog.inst().log("PushService,setAppUnBindValuebyHttp , url = " + serverUrl);
        }
        int appInt = 0;
        try {
            appInt = Integer.valueOf(appId);
        } catch (Throwable t) {
            PushLog.inst().log("setAppBindValuebyHttp,appid=erro" + t);
        }
        YYTokenUnBindHttp.getinstance().setRequstUrl(serverUrl);
        YYTokenUnBindHttp.getinstance().setReportValue("appID", appInt);
        YYTokenUnBindHttp.getinstance().setReportValue("account", uid);
        YYTokenUnBindHttp.getinstance().setReportValue("ticket", new String(AppPackageUtil.getAccountTicket(this)));
        YYTokenUnBindHttp.getinstance().setReportValue("term", "1");
        YYTokenUnBindHttp.getinstance().setReportValue("multiBind", false);
        YYTokenUnBindHttp.getinstance().setReportValue("tokenID", getTokenID());
        YYTokenUnBindHttp.getinstance().setReportValue("hdid", HdidProvider.getHdid(getApplicationContext()));
        YYTokenUnBindHttp.getinstance().asyncSubmitFrom();
        PushLog.inst().log("PushService.setAppUnBindValuebyHttp, call asyncSubmitFrom, appid = " + appId +
            ", account = " + uid);
    }

    public void setAppVer(String mAppVersion) {
        this.mAppver = mAppVersion;
    }

    public void setKeepaliveMgr(PushKeepaliveMgr pushKeepaliveMgr) {
        this.mKeepaliveMgr = pushKeepaliveMgr;
    }

    /**
     * Stores the sender and, when the manifest flag is on, switches it to safe sending. This reads
     * package meta-data, so onStartCommand calls it once on first start.
     */
    public void setPush2AppSender(Push2AppMsgSender msgSender) {
        this.mPush2AppSender = msgSender;
        if(null != mPush2AppSender && getSendMsgSavely()){
            PushLog.inst().log("PushService.setPush2AppSender true");
            mPush2AppSender.setMsgSavely();
        }else{
            PushLog.inst().log("PushService.setPush2AppSender false");
        }
    }

    /**
     * Builds the PushSvcInfo request for native code: the token mask, the channel chosen from the
     * stored force-channel level, build details, tokens and hdid. It then fills token, device id
     * and MAC from one of three cases and sends the request. It must run after the DB helper is
     * ready, and it also updates the cached token, device id and MAC.
     */
    public void setPushInfo2JNI() {
        PushLog.inst().log("PushService.setPushInfo2JNI enter");
        PushDBHelper.PushDeviceInfo deviceInfo = mDbHelper.getPushDeviceInfo();
        mTokenTypeMask = getTokenTypeMask();
        Log.e("pushchannel",""+mDbHelper.getStrVal("ForceChannel"));
        // With no stored level the channel comes from the push type. The level-1 table uses
        // channel numbers that differ from the token-type bits in getAllTokenHttp, with unknown
        // types giving 0. An unrecognised stored level leaves mPushChannel as it was, -1 on the
        // first run.
        if(null == mDbHelper.getStrVal("ForceChannel")) {
            mPushChannel = CommonHelper.thirdPartyPushType2Channel(mPushType);
        }
        else if(mDbHelper.getStrVal("ForceChannel").equals("level-0"))
        {
            mPushChannel = 0;
        }
        else if(mDbHelper.getStrVal("ForceChannel").equals("level-1"))
        {
            HashMap<String,Integer> mgrMap = new HashMap<String, Integer>() {
                {
                    put("Xiaomi", 0x0001);
                    put("HUAWEI", 0x0002);
                    put("OPPO", 0x000B);
                    put("Meizu", 0x000D);
                    put("vivo", 0x000C);
                    put("yypush", 0x0000);
                }
            };
            Integer val = mgrMap.get(mPushType);
            if (val == null) val = 0;
            mPushChannel = val;
        }
        else if(mDbHelper.getStrVal("ForceChannel").equals("level-2"))
        {
            mPushChannel = 0x0003;
        }
        else if(mDbHelper.getStrVal("ForceChannel").equals("level-100"))
        {
            mPushChannel = 0x0064;
        }
        PushSvcInfo pushInfo = new PushSvcInfo();
        pushInfo.mPlatformID = PLATFORM_ID_ANDROID;
        pushInfo.mDeviceModel = this.getModel().getBytes();
        pushInfo.mCliVer = this.serviceGetVersion();
        pushInfo.mLocalmaxbroadid = PushConfig.getPushConfig().getMaxBroadId(getBaseContext());
        pushInfo.mBrand = android.os.Build.BRAND;
        pushInfo.mModel = android.os.Build.MODEL;
        pushInfo.mAndroidSDKVersion = android.os.Build.VERSION.SDK;
        pushInfo.mSystemVersion = android.os.Build.VERSION.RELEASE;
        //thirdparty
        pushInfo.mPushChannelType = mPushChannel;
        pushInfo.mThirdPartyToken = mThirdPartyPushToken;
        //multiple push channel
        pushInfo.mTokenTypeMask = mTokenTypeMask;
        pushInfo.mTokenNonSys = mTokenNonSys;

        pushInfo.mHdid = HdidProvider.getHdid(getApplicationContext()).getBytes();

        PushConfig.getPushConfig().setDeviceID(mDeviceID);
        if(mTokenNonSys != null) {
            PushLog.inst().log("PushService.setPushInfo2JNI mTokenTypeMask="+mTokenTypeMask+",mTokenNonSys="+
            new String(mTokenNonSys)+",mPushChannel="+mPushChannel);
        }
        else
        {
            PushLog.inst().log("PushService.setPushInfo2JNI mTokenTypeMask="+mTokenTypeMask+",mTokenNonSys=null"+
                ",mPushChannel="+mPushChannel);
        }
        // Full stored device info is reused as is. A stored token without ids keeps the token and
        // reads device id and MAC from the device. Anything else sends an empty token with fresh
        // ids, so the server issues a new token.
        if (null != deviceInfo && deviceInfo.isValid()) {
            PushLog.inst().log("PushService.onStartCommand get push device info from app");
            this.tokenID = deviceInfo.mToken;
            pushInfo.mTokenID = this.tokenID.getBytes();
            this.mDeviceID = deviceInfo.mDeviceID;
            pushInfo.mDeviceID = this.mDeviceID;
            this.mMac = deviceInfo.mMac;
            pushInfo.mMac = deviceInfo.mMac;
        } else if (null != deviceInfo && null != deviceInfo.mToken &&
            null == deviceInfo.mMac && null == deviceInfo.mDeviceID) {
            PushLog.inst().log("PushService.onStartCommand get push token from server");
            this.tokenID = deviceInfo.mToken;
            pushInfo.mTokenID = this.tokenID.getBytes();
            this.mDeviceID = AppPackageUtil.getDeviceIDFromMobile2(this.getApplicationContext()).getBytes();
            pushInfo.mDeviceID = this.mDeviceID;
            this.mMac = AppPackageUtil.getMac(this.getApplicationContext()).getBytes();
            pushInfo.mMac = this.mMac;
        } else {
            PushLog.inst().log("PushService.onStartCommand get token from server");
            pushInfo.mTokenID = "".getBytes();
            this.mDeviceID = AppPackageUtil.getDeviceIDFromMobile2(this.getApplicationContext()).getBytes();
            pushInfo.mDeviceID = this.mDeviceID;
            this.mMac = AppPackageUtil.getMac(this.getApplicationContext()).getBytes();
            pushInfo.mMac = this.mMac;
        }
        PushLog.inst().log("PushService.setPushInfo2JNI mDeviceID=" +
            (mDeviceID == null ? "null" : new String(mDeviceID)) + ", mMac=" + (mMac == null ? "null" : new String(mMac)) +
            ", mThirdPartyPushToken = " + new String(mThirdPartyPushToken == null ? "null".getBytes() : mThirdPartyPushToken) +
            ", mHdid = " + new String(pushInfo.mHdid == null ? "0".getBytes() : pushInfo.mHdid));

        // Only this app's own key is listed, even though other apps may be registered in
        // mRegisteredAppToTicketList.
        pushInfo.mAppKeys.add(AppPackageUtil.getAppKey(this));
        Log.e("PushService","setPushInfo2JNI: appkey = "+ AppPackageUtil.getAppKey(this));
        NativeHelper.sendRequest(pushInfo.getType(), pushInfo.marshall());
    }

    public void setRevisedLocalTime() {
        mReviseLocalTime = true;
    }

    /**
     * Adds the notification extras, then maps the command name to an index and back. The open-URL
     * command adds the URL, start-activity adds package and activity, and start-app adds the
     * package. An unknown name sets no command-type extra.
     */
    public void setSpecialPushMsgIntent(Intent intent, final String type, final InternalServiceBroadcastMsg msg, long msgID, long pushID) {
        PushLog.inst().log("PushService- setSpecialPushMsgIntent: type=" + type);
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("PushNotificationArgTicker", msg.exMsgs.get("ticker"));
        intent.putExtra("PushNotificationArgTitle", msg.title);
        intent.putExtra("PushNotificationArgText", msg.description);
        intent.putExtra("PushNotificationMsgID", msgID);
        intent.putExtra("PushNotificationArgPayload", msg.payload);
        intent.putExtra("PushID", pushID);

        int cmdTypeInt = -1;
        switch (type) {
            case "PushNotificationCmdOnly":
                cmdTypeInt = 0;
                break;
            case "PushNotificationCmdOpenURL":
                cmdTypeInt = 1;
                break;
            case "PushNotificationCmdStartActivity":
                cmdTypeInt = 2;
                break;
            case "PushNotificationCmdStartApp":
                cmdTypeInt = 3;
                break;
            default:
                break;
        }

        switch (cmdTypeInt) {
            case 0:
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOnly");
                break;
            case 1:
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOpenURL");
                intent.putExtra("PushNotificationArgURL", msg.url);
                break;
            case 2:
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartActivity");
                intent.putExtra("PushNotificationArgPkgName", getPackageName());
                intent.putExtra("PushNotificationArgActivity", msg.exMsgs.get("activity"));
                break;
            case 3:
                intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartApp");
                intent.putExtra("PushNotificationArgPkgName", getPackageName());
                break;
            default:
                break;
        }
    }

    /**
     * A null state is ignored. The TCP timeline changes only on a connected/not-connected flip:
     * the open interval is closed at now and a new one opened. Entering StateConnected also resets
     * the ping, pong, non-200 and relogin counters and the link failure count, then sends and
     * counts the first ping.
     */
    public void setState(State newState) {
        if (newState == null) {
            return;
        }
        PushLog.inst().log("PushService.setState from " + state.getName() + ", to " + newState.getName());
        if (null != mDbHelper) {
            long currentTime = PushTimeCalculator.getCurrentTimeSecond();
            int lastTcpStatus = mDbHelper.getLastTcpStatus();
            if (lastTcpStatus == 1 && !(newState instanceof StateConnected)) {
                PushLog.inst().log("PushService.setState tcp from conn to disconn, unix time stamp=" + currentTime +
                    ", time=" + PushTimeCalculator.secondToDate(currentTime));
                mDbHelper.updateTcpStatusToTimetable(currentTime);
                mDbHelper.addTcpStatusToTimetable(false, currentTime, currentTime);
            } else if (lastTcpStatus == 0 && newState instanceof StateConnected) {
                PushLog.inst().log("PushService.setState tcp from disconn to conn, unix time stamp=" + currentTime +
                    ", time=" + PushTimeCalculator.secondToDate(currentTime));
                mDbHelper.updateTcpStatusToTimetable(currentTime);
                mDbHelper.addTcpStatusToTimetable(true, currentTime, currentTime);
            } else {
                PushLog.inst().log("PushService.setState tcp no changed");
            }
        }

        if (newState instanceof StateConnected) {
            resetSendPingTimes();
            resetRecvPongTimes();
            resetLoginResNot200Times();
            mReloginTimes = 0;
            PushState.getInstance().resetLinkFailedTimes();
            PushLog.inst().log("PushService.setState newState is StateConnected, connected to PushService and send the first ping!");
            networkTransceiver.sendRequest(new APPing());
            increaseSendPingTimes();
        }
        state = newState;
    }

    /**
     * Listens for this app key's service action and gives the receiver this service to call back.
     * onDestroy unregisters it through unRegisterAllReceiver.
     */
    public void setSvcBroadcastReceiver() {
        mSvcBroadcastReceiver = new PushServiceBroadcastReceiver();
        mSvcBroadcastReceiver.setPushService(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(this)));
        this.registerReceiver(mSvcBroadcastReceiver, intentFilter);
    }

    public void setTagRes(int appKey, int result) {
        mPush2AppSender.sendSetTagRes(appKey, result);
    }

    public void setTicket(byte[] ticket) {
        this.mTicket = ticket;
    }

    /**
     * Despite the name, this sends a broadcast limited to this app's own package. It carries the
     * message body, ids and fixed flags (channel 0, transport 1, show 1), and send failures are
     * logged only.
     */
    public void startRemoteService(Intent intent, final PushMessage msg) {
        PushLog.inst().log("PushService- startRemoteService: ");
        try {
            intent.setPackage(getApplicationContext().getPackageName());
            intent.putExtra("PushBroadcastType", "InnerNotificationShow");
            intent.putExtra("payload", msg.msgBody);
            intent.putExtra("MsgID", msg.msgID);
            intent.putExtra("PushID", msg.pushID);
            intent.putExtra("ChannelType", 0);
            intent.putExtra("transType", 1);
            intent.putExtra("isNeedShow", 1);
            intent.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(intent);
        } catch (Throwable throwable) {
            PushLog.inst().log("PushService- startRemoteService: " + Log.getStackTraceString(throwable));
        }
    }

    /**
     * Stops the native link only when the library loaded, so native methods are never called
     * without it.
     */
    public void stopPushService() {
        if (mLoadLibrary) {
            try {
                PushLog.inst().log("PushService.stopPushService begin stop service");
                NativeHelper.stopService();
                PushLog.inst().log("PushService.stopPushService end stop service");
            } catch (Exception e) {
                PushLog.inst().log("PushService.stopPushService NativeHelper lib error at destory");
            }
        }
    }

    public void stopPushTimerWork() {
        try {
            if (mTimerWorker != null) mTimerWorker.stop();
        } catch (Exception e) {
            PushLog.inst().log("PushService.stopPushTimerWork stop timer worker error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * The network receiver is unregistered only when the library loaded, because it is created
     * only after that check in onStartCommand. Errors while removing the service receiver are
     * logged rather than thrown.
     */
    public void unRegisterAllReceiver() {
        if (mLoadLibrary && networkReceiver != null) {
            PushLog.inst().log("PushService.unRegisterAllReceiver begin unregister receiver");
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
            PushLog.inst().log("PushService.unRegisterAllReceiver end unregister receiver");
        }
        try {
            if (mSvcBroadcastReceiver != null) {
                unregisterReceiver(mSvcBroadcastReceiver);
                mSvcBroadcastReceiver = null;
            }
            PushScreenChangedReceiver.setPushService(null);
        }catch (Exception e) {
            PushLog.inst().log("PushService.onDestroy unregisterReceiver"
                    + " mSvcBroadcastReceiver error: " + StringUtil.exception2String(e));

        }
    }

    public void unregPushAppRes(int appKey, String ticket, int result) {
        mPush2AppSender.sendUnregPushAppRes(appKey, ticket, result);
    }

    /**
     * Acts only once the instance and alive task exist. On a real change of foreground state it
     * makes a new sub-session, reports the change, stores the new state and restarts the alive
     * task. Every background call also records the current time on a pool thread.
     */
    public void updateActivityState(boolean isRunningInForeground) {
        if (mInstance == null || mAliveTask == null) return;
        PushLog.inst().log("PushService.updateActivityState wannerToState=" + (isRunningInForeground ? 1 : 0) +
            ",lastState=" + mLastActivityState + ",sid=" + AliveSessionID);
        if ((isRunningInForeground ? 1 : 0) != mLastActivityState) {
            makeSubSessionid();
            PushReporter.getInstance().reportAliveEvent(isRunningInForeground, AliveSessionID, mLastSubSessionid, mLastActivityState, isRunningInForeground ? 1 : 0, false);
            mLastActivityState = isRunningInForeground ? 1 : 0;
            if (null != mAliveTask) {
                mAliveTask.stopTask();
                mAliveTask.startTask();
            }
        }
        if(!isRunningInForeground)
            PushThreadPool.getPool().execute(new Runnable() {
			public void run() {
				PushConfig.getPushConfig().setAppFirstRunTime(getBaseContext(),	System.currentTimeMillis());
			}
		});

    }

    /**
     * Gathers five timelines from the DB as type lists 1 to 5 (service running, network, TCP, app
     * state, net access) under a key equal to the current time in seconds. It splits them into
     * packages and adds the RTT average as type 6 to the first package. It sends that package now
     * and leaves the rest for popTypeStatesToUpload.
     */
    public void uploadPushStatesToServer() {
        long now = PushTimeCalculator.getSystemElapsedSecond();
        long havePassedTime = now - mTrimMemoryTime;
        // A trim within the last 900 seconds is only logged. The upload goes ahead either way.
        if (mTrimMemoryTime != -1 && havePassedTime <= 15 * 60) {
            PushLog.inst().log("PushService.uploadPushStatesToServer trim memory " + havePassedTime);
        }
        PushLog.inst().log("PushService.uploadPushStatesToServer enter");
        PushReqUploadTypeStates reqTypeStates = new PushReqUploadTypeStates();
        reqTypeStates.mAppID.add(AppPackageUtil.getAppKey(getApplicationContext()));

        long key = PushTimeCalculator.getCurrentTimeSecond();
        // The same timestamp is saved as the upload command's time and used as the package key,
        // which ties a stored time to a sent package.
        mDbHelper.updateCmdTimeTable("PushCmdUploadCollectionInfo", key, key);
        reqTypeStates.mKey = key;

        Map<Long, Long> pushSvcRunningStatesMap = mDbHelper.getPushSvcRunningTime();
        ArrayList<PushDBHelper.PushNetTime> netStateList = mDbHelper.getNetStatusTimeTable();
        ArrayList<PushDBHelper.PushTcpTime> tcpStateList = mDbHelper.getTcpStatusTimeTable();
        ArrayList<PushDBHelper.PushAppRunningState> appRunningStateList = mDbHelper.getAppRunningStatusTimeTable();
        ArrayList<PushDBHelper.PushAppNetAccess> appNetAccessList = mDbHelper.getAppNetworkAccess();
        if (null != pushSvcRunningStatesMap && pushSvcRunningStatesMap.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
            reqTypeStateList.mType = 1;
            Set<Map.Entry<Long, Long>> entrySet = pushSvcRunningStatesMap.entrySet();
            for (Map.Entry<Long, Long> entry : entrySet) {
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                reqState.mState = 0;
                reqState.mStartTime = entry.getKey();
                reqState.mEndTime = entry.getValue();
                reqTypeStateList.mStateList.add(reqState);
            }
            if (reqTypeStateList.mStateList.size() > 0) {
                reqTypeStates.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
            }
        }

        if (null != netStateList && netStateList.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
            reqTypeStateList.mType = 2;
            for (PushDBHelper.PushNetTime netTime : netStateList) {
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                reqState.mState = netTime.mType;
                reqState.mStartTime = netTime.mStart;
                reqState.mEndTime = netTime.mEnd;
                reqTypeStateList.mStateList.add(reqState);
            }
            if (reqTypeStateList.mStateList.size() > 0) {
                reqTypeStates.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
            }
        }


        if (null != tcpStateList && tcpStateList.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
            reqTypeStateList.mType = 3;
            for (PushDBHelper.PushTcpTime tcpState : tcpStateList) {
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                reqState.mState = tcpState.mIsConnected ? 1 : 0;
                reqState.mStartTime = tcpState.mStart;
                reqState.mEndTime = tcpState.mEnd;
                reqTypeStateList.mStateList.add(reqState);
            }
            if (reqTypeStateList.mStateList.size() > 0) {
                reqTypeStates.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
            }
        }

        if (null != appRunningStateList && appRunningStateList.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
            reqTypeStateList.mType = 4;
            for (PushDBHelper.PushAppRunningState runningState : appRunningStateList) {
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                reqState.mState = runningState.mType;
                reqState.mStartTime = runningState.mStart;
                reqState.mEndTime = runningState.mEnd;
                reqTypeStateList.mStateList.add(reqState);
            }
            if (reqTypeStateList.mStateList.size() > 0) {
                reqTypeStates.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
            }
        }

        if (null != appNetAccessList && appNetAccessList.size() > 0) {
            PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
            reqTypeStateList.mType = 5;
            for (PushDBHelper.PushAppNetAccess netAccess : appNetAccessList) {
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                reqState.mState = netAccess.mStatus;
                // Net-access samples are single points in time, so only a start time is set and
                // the end time keeps its default.
                reqState.mStartTime = netAccess.mTime;
                reqTypeStateList.mStateList.add(reqState);
            }
            if (reqTypeStateList.mStateList.size() > 0) {
                reqTypeStates.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
            }
        }

        // Splits the request with a limit of 50 through splitBySize. A null result ends the upload
        // with nothing sent.
        mPushStateListToUpload = reqTypeStates.splitBySize(50);
        if (null == mPushStateListToUpload) {
            PushLog.inst().log("PushService.uploadPushStatesToServer failed to upload");
            return;
        }

        for (PushReqUploadTypeStates pkg : mPushStateListToUpload) {
            Set<Map.Entry<Integer, PushReqUploadTypeStates.PushReqTypeStateList>> entrySet = pkg.mTypeStateMap.entrySet();
            for (Map.Entry<Integer, PushReqUploadTypeStates.PushReqTypeStateList> entry : entrySet) {
                StringBuilder sb = new StringBuilder("key=" + pkg.mKey + ", type=" + entry.getValue().mType + ": ");
                for (PushReqUploadTypeStates.PushReqState pushReqState : entry.getValue().mStateList) {
                    sb.append("state(");
                    sb.append(pushReqState.mState);
                    sb.append("), start(");
                    sb.append(pushReqState.mStartTime);
                    sb.append("), end(");
                    sb.append(pushReqState.mEndTime);
                    sb.append("); -- ");
                }
                PushLog.inst().log("PushService.uploadPushStatesToServer, " + sb);
            }
        }
        PushReqUploadTypeStates removedPkg = mPushStateListToUpload.get(0);

        if (null != removedPkg) {
            PushLog.inst().log("PushService.uploadPushStatesToServer, upload pkg size=" + removedPkg.containStateSize());

            if (mRttTimes > 0 && mRttTimes > 0) {
                PushReqUploadTypeStates.PushReqTypeStateList reqTypeStateList = new PushReqUploadTypeStates.PushReqTypeStateList();
                reqTypeStateList.mType = 6;
                PushReqUploadTypeStates.PushReqState reqState = new PushReqUploadTypeStates.PushReqState();
                // The long average is cast to int for the state field, and the RTT window runs
                // from the first sample to now.
                reqState.mState = (int) getRTTAverage();
                reqState.mStartTime = mRttStartTime;
                reqState.mEndTime = PushTimeCalculator.getCurrentTimeSecond();
                reqTypeStateList.mStateList.add(reqState);
                if (reqTypeStateList.mStateList.size() > 0) {
                    removedPkg.mTypeStateMap.put(reqTypeStateList.mType, reqTypeStateList);
                }
            }

            networkTransceiver.sendRequest(removedPkg);
            // The first package is removed only after it is sent, so popTypeStatesToUpload starts
            // from the second one.
            mPushStateListToUpload.remove(0);
        }
    }

    /*************************************************************
     * parameters
     *************************************************************/
    private long mTrimMemoryTime;
    /**
     * Active push type name. It starts as the built-in channel and is replaced in onStartCommand
     * from intent, DB or server config.
     */
    public volatile String mPushType;
    public volatile byte[] mThirdPartyPushToken;
    /**
     * Token-type bit mask from getTokenTypeMask. It is -1 until setPushInfo2JNI computes it.
     */
    public int mTokenTypeMask;
    public volatile byte[] mTokenNonSys;
    /**
     * Channel number sent to native code. It is -1 until setPushInfo2JNI picks it from the
     * force-channel level or the push type.
     */
    public  int mPushChannel;
    public String tokenID;
    private long mRttSum;
    private long mRttTimes;
    private long mRttStartTime;
    private int mLoginResNot200Times;
    /**
     * Back-off delays for relogin, indexed by mReloginTimes, which counts relogin tasks scheduled
     * since the last successful connect.
     */
    private long[] mReloginIntervals;
    private int mReloginTimes;
    /**
     * Upload packages waiting to be sent. It is null when nothing is pending.
     */
    ArrayList<PushReqUploadTypeStates> mPushStateListToUpload;
    private byte[] mTicket;
    private String mAppTicket;
    private int mAppTicketType;
    private String mAppver;
    /**
     * Wake-up alarm period in seconds, 5 × 60 = 300, multiplied by 1000 where the alarm is set.
     */
    private static final int mWakeUpTimeLag = 60 * 5;
    private long mSystemElapsedTimeBeforeAppStart;
    private long mPushSvcStartTimeSecond;
    private boolean mReviseLocalTime;
    private boolean mHasAlreadyUploadLog;
    private PushNetworkChangeReceiver networkReceiver;
    private State state;
    private NetworkTransceiver networkTransceiver = null; // Low-level network interface
    private PushKeepaliveMgr mKeepaliveMgr = null; // Keep alive manager
    private Push2AppMsgSender mPush2AppSender = null; // Sender that sender notification to application
    private PushEventHandler mEventHandler = new PushEventHandler(this); // Main thread handler

    private PushServiceBroadcastReceiver mSvcBroadcastReceiver;
    /**
     * Registered app keys mapped to their tickets. The map is sorted by key and edited by register
     * and deregister events.
     */
    private Map<Integer, byte[]> mRegisteredAppToTicketList = new TreeMap<>(); // key: appkey, value: ticket
    /**
     * Set on the first onStartCommand so full setup runs only once per service instance.
     */
    private boolean mServiceStarted;
    private volatile byte[] mDeviceID = null;
    private volatile byte[] mMac = null;
    public PushDBHelper mDbHelper;
    private boolean mLoadLibrary;
    private boolean mShouldExit;
    public PushService mPushService;
    /**
     * Ping and pong counters, reset by setState on connect.
     */
    private volatile Integer mSendPingTimes;
    private volatile Integer mRecvPongTimes;
    public PushTimerWorker mTimerWorker;
    /**
     * Published at the end of a successful onCreate and read by static helpers such as
     * onAppReceiveMsg.
     */
    private static PushService mInstance;

    private static byte PLATFORM_ID_ANDROID = 0;
    /**
     * Bits of msgType tested by doSendNotification: 1 for a simple notification and 2 for an
     * open-URL notification.
     */
    private static int BROADCAST_MSG_SIMPLE_MSG_CMD_MASK = 1; // 0000-0000-0000-0000-0000-0000-0000-0001
    private static int BROADCAST_MSG_OPEN_URL_CMD_MASK = 2; // 0000-0000-0000-0000-0000-0000-0000-0010
    private static final int mCrashTimeLag = 60 * 5;
    private static final int mCrashTimes = 2;
    /**
     * Random id made once per process when the class loads, shared by all alive reports in that
     * process.
     */
    public static final String AliveSessionID = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
    /**
     * Last known app state, 1 in the foreground and 0 not, set by AppStateTracker and updated on
     * each change.
     */
    static volatile int mLastActivityState; // 上一次应用的 状态
    private static volatile boolean isTestEnv = false;
    private static volatile int mTestEnvVal = 0;
    private static volatile int mUseIpv6 = 0;
    private static PushAliveTask mAliveTask;
    private LocalPushWatchTask mLocalPushWatchTask;
    /**
     * Counter behind getAutoBindTimes, starting at 0 for each service instance.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);

}
