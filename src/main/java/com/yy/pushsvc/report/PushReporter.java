/*
 * Routes push-service telemetry to two sinks: statistics events through one StatisApi instance,
 * and request return codes through a ReportMertics worker. Both are reached through a single
 * singleton that is built when the class loads. init must run first. It builds the metrics worker,
 * reading scode from manifest metadata when it is still 0, then creates and starts StatisApi.
 * Until StatisApi exists, notification click and show events wait in a synchronized queue and one
 * JiGuang wake event is saved; both are replayed by initHiidoSdk, while most other report methods
 * drop their event when StatisApi is null.
 */
package com.yy.pushsvc.report;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.InitConfig;
import com.yy.hiidostatis.api.StatisApi;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Encapsulation for Metrics Report and Hiido Report
 */
public class PushReporter {

    private static final String TAG = "PushReporter";

    /**
     * Built when the class loads, so getInstance never returns null and the private constructor's
     * uri table is always filled first.
     */
    private static final PushReporter instance = new PushReporter();

    private ApplicationInfo appInfo = null;
    /**
     * Metrics service code passed with every return-code report; 0 means unset, and
     * initMetricsWorker then tries the manifest.
     */
    public int scode = 0;

    /**
     * Keyed by uri; each inner map holds one entry, that same uri mapped to its pending request
     * count, and is only touched under this object's lock.
     */
    private ConcurrentHashMap<String,
            HashMap<String, Integer>> mReportToMetricsMap = new ConcurrentHashMap<>();
    /**
     * Maps a status uri to the return code that counts as a new request for it; a uri absent here
     * has only its first return code reported.
     */
    private ConcurrentHashMap<String, String> mUriToMetricsReqMap = new ConcurrentHashMap<String,
            String>();

    private Context mContext;
    private ReportMertics reportmetrics;
    /**
     * These three fields keep one JiGuang wake report made before StatisApi exists; a saved wake
     * type of 0 means nothing is waiting.
     */
    private long saveJiGuangWakeReportUid = 0L;
    private int saveJiGuangWakeReporWakeType = 0;
    private boolean isReportedJiGuangWake = false;
    /**
     * Click and show events queued before StatisApi is set; additions and the drain both lock on
     * the list itself.
     */
    private List<PushReporter.InnerNode> mLazyReport = Collections.synchronizedList(new LinkedList());

    /**
     * Assigned once, in initHiidoSdk, and never reset in this class, so a non-null value read once
     * stays valid.
     */
    private StatisApi statisAPI;

    private PushReporter() {
        mUriToMetricsReqMap.put("LoginPushState", "LoginPushReqCnt");
        mUriToMetricsReqMap.put("AppBindState", "appBindReqCnt");
        mUriToMetricsReqMap.put("AppUnBindState", "appUnBindReqCnt");
        mUriToMetricsReqMap.put("AppBindByHttpState", "appBindReqByHttpCnt");
        mUriToMetricsReqMap.put("AppUnBindByHttpState", "appUnBindReqByHttpCnt");
        mUriToMetricsReqMap.put("Gttokenstate", "GetuiTokenReqCnt");
        mUriToMetricsReqMap.put("Mitokenstate", "MiTokenReqCnt");
        mUriToMetricsReqMap.put("Hwtokenstate", "HwTokenReqCnt");
        mUriToMetricsReqMap.put("Upushtokenstate", "UmengTokenReqCnt");
        mUriToMetricsReqMap.put("YYTokenState", "YYTokenReqCnt");
        mUriToMetricsReqMap.put("Oppotokenstate", "OppoTokenReqCnt");
        mUriToMetricsReqMap.put("Meizutokenstate", "MeizuTokenReqCnt");
        mUriToMetricsReqMap.put("Vivotokenstate", "VivoTokenReqCnt");
    }

    // A request code raises the pending count for the uri, any other code lowers it
    private synchronized boolean __isNeedReportReportDetail(final String uri,
            final String returnCode,
            final HashMap<String, Integer>
                    map) {
        Integer tmp = 0;
        if (mUriToMetricsReqMap.containsKey(uri)) {
            String requestKey = mUriToMetricsReqMap.get(uri);

            // The count was seeded to 1 by reportReturnCodeToMetrics when the inner map was
            // created, so null is only a guard.
            Integer needReportedReursts = map.get(uri);

            if (needReportedReursts == null) {
                return false;
            }

            if (returnCode.equals(requestKey)) {
                tmp = needReportedReursts + 1;
            } else {
                tmp = needReportedReursts - 1;
            }

            // Example: counts go 1, then 2 on the request code, then 1 and 0 on two other codes
            // (both reported); a third other code gives -1, which is stored as 0 and not reported.
            if (tmp < 0) {
                map.put(uri, 0);
                return false;
            }

            map.put(uri, tmp);

            if (tmp >= 0) {
                return true;
            }
        }

        return false;
    }

    public static PushReporter getInstance() {
        return instance;
    }

    /**
     * Returns 0 when the click was sent or queued, and 1 when both ids are 0 or sending threw.
     * While StatisApi is unset the click is queued and replayed later through the same method.
     */
    private int handleUploadClickEvtToHiido(final String channelType, final long msgId,
            final long pushId, final boolean isUnreadMsg) {
        int deduplicated = 1;
        // An event with neither a push id nor a message id is not sent, and the method returns 1.
        if (pushId != 0 || msgId != 0) {
            try {
                if (addLazyReport(new InnerNode("PushNotificationClicked", channelType, msgId,
                        pushId, isUnreadMsg)))//statisAPI is null, report lazily
                {
                    PushLog.inst().log("PushReporter.uploadClickEvtToHiido lazy msgid:" + msgId);
                } else {
                    PushLog.inst().log("PushReporter.uploadClickEvtToHiido msgid:" + msgId);
                    com.yy.hiidostatis.defs.obj.Property property =
                            new com.yy.hiidostatis.defs.obj.Property();
                    property.putString("msgid", String.valueOf(msgId));
                    property.putString("pushid", String.valueOf(pushId));
                    property.putString("unread", String.valueOf(isUnreadMsg));
                    PushReporter.getInstance()
                            .reportNotificationEventToHiido(PushMgr.getInstace().getAccount(),
                                    "PushNotificationClicked", channelType, property);
                }
                // Reached for both the queued and the sent path, so a lazily queued click still
                // returns 0.
                deduplicated = 0;
            } catch (Throwable e) {
                Log.e(TAG, "uploadClickEvtToHiido: ", e);
            }
        } else {
            deduplicated = 1;
        }
        return deduplicated;
    }

    /**
     * Same queue-or-send path as the click handler, but with no return value; every throwable is
     * caught and only logged.
     */
    private void handleUploadNotificationShowReport(final String channelType, final long msgId,
            final long pushId, final boolean isUnreadMsg) {
        try {
            if (pushId != 0 || msgId != 0) {
                if (addLazyReport(new InnerNode("PushNotificationShowed", channelType, msgId, pushId, isUnreadMsg))) {
                    PushLog.inst().log("PushReporter.uploadNotificationShowReport lazy msgid:" + msgId);
                } else {
                    PushLog.inst().log("PushReporter.uploadNotificationShowReport msgid:" + msgId);
                    com.yy.hiidostatis.defs.obj.Property property = new com.yy.hiidostatis.defs.obj.Property();
                    property.putString("msgid", String.valueOf(msgId));
                    property.putString("pushid", String.valueOf(pushId));
                    property.putString("unread", String.valueOf(isUnreadMsg));
                    PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushNotificationShowed", channelType, property);
                }
            } else {
                PushLog.inst().log("PushReporter- uploadNotificationShowReport: pushid&msgid is 0");
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushReporter- uploadNotificationShowReport exception:" + e);
        }

    }

    /**
     * Idempotent: a second call skips setup but still drains the lazy queue. Assigning statisAPI
     * before the drain makes addLazyReport refuse new nodes, so the replayed events are sent
     * rather than queued again.
     */
    private void initHiidoSdk(Context context) {
        PushLog.inst().log("PushReporter.initHiidoSdk");
        if (statisAPI == null) {
            InitConfig hiidoConfig = new InitConfig();
            hiidoConfig.appKey = CommonHelper.HIIDO_APP_KEY;
            hiidoConfig.from = "";
            hiidoConfig.appId = Integer.toString(AppPackageUtil.getAppKey(context));
            hiidoConfig.ver = CommonHelper.getSdkVersion();

            statisAPI = new StatisApi();
            statisAPI.init(context, hiidoConfig);
            statisAPI.reportStartUp(0L);

            // Replays the single wake event saved while StatisApi was null;
            // reportJiGuangWakeSucEvtToHiido clears the saved type once it has sent it.
            if (saveJiGuangWakeReporWakeType != 0) {
                reportJiGuangWakeSucEvtToHiido(saveJiGuangWakeReportUid, saveJiGuangWakeReporWakeType);
            }
        }
        runLazyReport();
    }

    /**
     * The worker object is always created once, but it is only initialised when a non-zero scode
     * is known at that moment.
     */
    private void initMetricsWorker(Context mContext) {
        PushLog.inst().log("PushReporter.initMetricsWorker");
        if (scode == 0) {
            setMetricsScodeFromManifest(mContext);
        }

        if (reportmetrics == null) {
            reportmetrics = new ReportMertics();
            if (scode != 0) {
                reportmetrics.initMetricsWorker(mContext, CommonHelper.HIIDO_APP_KEY,
                        CommonHelper.getSdkVersion());
            }
        }
    }

    private int innerUploadClickEvtToHiido(final String channelType, final long msgId,
                                           final long pushId, final boolean isUnreadMsg) {
        PushLog.inst().log("PushReporter- innerUploadClickEvtToHiido: msgid=" + msgId);
        return handleUploadClickEvtToHiido(channelType, msgId, pushId, isUnreadMsg);
    }

    private void innerUploadNotificationShowReport(final String channelType, final long msgId,
            final long pushId, final boolean isUnreadMsg) {
        PushLog.inst()
                .log("PushReporter- innerUploadNotificationShowReport: msgid=" + msgId);
        handleUploadNotificationShowReport(channelType, msgId, pushId, isUnreadMsg);
    }

    /**
     * Queues the node while statisAPI is not yet set; returns false when it should be sent now.
     */
    private boolean addLazyReport(PushReporter.InnerNode node) {
        // statisAPI is read under the list lock so that a node cannot be added after runLazyReport
        // has copied and cleared the list under the same lock.
        synchronized (mLazyReport) {
            if (statisAPI != null) {
                return false;
            }
            mLazyReport.add(node);
            return true;
        }
    }

    /**
     * The queued nodes are taken out of the list at once, and each is then sent through the same
     * handlers as a live event. Events whose name matches neither type are skipped and dropped.
     */
    private void runLazyReport() {
        // The size check happens outside the lock, so it only decides whether to bother taking the
        // snapshot.
        int lazyReportCount = this.mLazyReport.size();
        PushLog.inst().log("PushReporter- runLazyReport: size = " + lazyReportCount);
        if (lazyReportCount > 0) {
            List<PushReporter.InnerNode> pending;
            // Copying, then clearing, under the lock lets the sending run without holding it, so
            // new events may be queued meanwhile.
            synchronized (this.mLazyReport) {
                pending = new LinkedList<>(this.mLazyReport);
                this.mLazyReport.clear();
            }
            Iterator it = pending.iterator();

            while (it.hasNext()) {
                PushReporter.InnerNode node = (PushReporter.InnerNode) it.next();
                // Matching ignores case; a node with any other event name is dropped without being
                // sent.
                if (node.event.equalsIgnoreCase("PushNotificationClicked")) {
                    this.innerUploadClickEvtToHiido(node.channelType, node.msgId, node.pushId,
                            node.isUnreadMsg);
                } else if (node.event.equalsIgnoreCase("PushNotificationShowed")) {
                    this.innerUploadNotificationShowReport(node.channelType, node.msgId, node.pushId,
                            node.isUnreadMsg);
                }
            }
        }
    }

    /**
     * Reads the integer meta-data entry "metricsScode". When the entry is absent, scode stays as
     * it was. A null meta-data bundle or an unknown package raises an exception, which is caught
     * and logged.
     */
    private void setMetricsScodeFromManifest(Context context) {
        try {
            this.appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (this.appInfo.metaData.containsKey("metricsScode")) {
                this.scode = this.appInfo.metaData.getInt("metricsScode");
                PushLog.inst().log(
                        "PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, " +
                                "get metricsScode from AndroidManifest, metricsScode = "
                                + this.scode);
            } else {
                PushLog.inst().log(
                        "PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, " +
                                "get metricsScode from AndroidManifest, metricsScode = "
                                + this.scode);
            }
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getmetricsScode error: " + StringUtil
                    .exception2String(e));
        }

    }

    /**
     * Keeps an application context for the pooled report tasks, then sets up metrics before
     * statistics; the two init helpers receive the context as passed.
     */
    public synchronized void init(Context context) {
        mContext = context;
        // A null context is stored as is; any non-Application context is swapped for its
        // application context.
        if (context != null && !(context instanceof Application)) {
            mContext = context.getApplicationContext();
        }
        initMetricsWorker(context);
        initHiidoSdk(context);
    }

    /**
     * The label is passed twice to reportMultiParamEvent, followed by the result and the error
     * code.
     */
    public synchronized void newReportFailEvtToHiido(long uid, String aid, String label, String result,
                                                     String errorCode) {
        PushLog.inst().log("PushReporter.newReportFailEvtToHiido: upload fail to hiido, aid = " + aid);
        if (statisAPI == null) {
            return;
        }
        statisAPI.reportMultiParamEvent(uid, aid, label, label, result, errorCode);
    }

    /**
     * Unlike reportReturnCodeToMetrics, this reports every call with no per-uri request counting.
     */
    public synchronized void newReportReturnCodeToMetrics(String uri, String returnCode) {
        if (reportmetrics != null) {
            reportmetrics.reportReturnCode(scode, uri, 10L, returnCode);
        }
    }

    /**
     * Sent as a count event with the fixed code "200", count 0 and the label.
     */
    public synchronized void newReportSucEvtToHiido(long uid, String aid, String label) {
        PushLog.inst().log("PushReporter.newReportSucEvtToHiido: upload success to hiido, aid = " + aid);
        if (statisAPI == null) {
            return;
        }
        statisAPI.reportCountEvent(uid, aid, "200", 0L, label);
    }

    public void reportABTestEventToHiido(String eid, String label) {
        getInstance().reportEvent(eid, label);
    }

    /**
     * statisAPI is checked on the calling thread; the content is built and sent later on a
     * PushThreadPool thread.
     */
    public synchronized void reportAliveEvent(
            final boolean isToBack,
            final String sid,
            final String subsid,
            final int fState,
            final int tState,
            final boolean isHeartbeat) {
        if (null != statisAPI) {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushReporter- reportAliveEvent: isToBack=" + isToBack + ",\nsid="
                            + sid + ",\nsubsid=" + subsid + ",\nfsate=" + fState + ",\ntstate=" + tState
                            + ",\nisHeartbeat=" + isHeartbeat);
                    StatisContent h = new StatisContent();
                    // isToBack picks the event name, and isHeartbeat becomes report_type 1, or 0
                    // otherwise.
                    h.put("event", isToBack ? "reportAppBackgroupTime" : "reportAppFrontTime");
                    h.put("business_app", AppPackageUtil.getAppKey(mContext));
                    h.put("business_appver", AppPackageUtil.getAppVersion(mContext));
                    h.put("sessionid", sid);
                    h.put("subsessionid", subsid);
                    h.put("from_state", fState);
                    h.put("to_state", tState);
                    h.put("report_type", isHeartbeat ? 1:0);
                    // bak1 carries the send time in epoch milliseconds, taken on the pool thread
                    // rather than at the call.
                    h.put("bak1", System.currentTimeMillis());
                    statisAPI.reportStatisticContent("yypushservice", h, true, true);
                }
            });
        }

    }


    /**
     * Empty strings fill the push id and extra-info fields.
     */
    public synchronized void reportEvent(String eid, String label) {
        reportEvent(eid, label, "", "");
    }


    /**
     * Not synchronized; every map entry becomes a string property, and the current account from
     * PushMgr is used as uid.
     */
    public void reportFetchOutlieMsgEventToHiido(String eid, String label, Map<String, String> event) {
        PushLog.inst()
                .log("PushReporter.reportFetchOutlieMsgEventToHiido, label:" + label
                        + ", eid:" + eid + ", property:" + event.toString());
        if (statisAPI == null) {
            return;
        }
        com.yy.hiidostatis.defs.obj.Property pro = new com.yy.hiidostatis.defs.obj.Property();
        for (Map.Entry<String, String> entry : event.entrySet()) {
            pro.putString(entry.getKey(), entry.getValue());
        }
        statisAPI.reportPropertyEvent(PushMgr.getInstace().getAccount(), eid, label, pro);
    }

    public synchronized void reportHmsVersionEventToHiido(long uid, String eid, String label, com.yy.hiidostatis.defs.obj.Property property) {
        PushLog.inst().log("PushReporter.reportHmsVersionEventToHiido eid:" + eid);
        if (statisAPI != null) {
            statisAPI.reportPropertyEvent(uid, eid, label, property);
        }
    }

    /**
     * Reports the wake once per process. Before StatisApi exists, only the first call's uid and
     * wake type are kept for initHiidoSdk to replay. A wake type of 0 is never saved, because 0
     * means nothing is saved.
     */
    public synchronized void reportJiGuangWakeSucEvtToHiido(long reportUid, int wakeType) {
        try {
            PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido");
            if (statisAPI == null) {
                PushLog.inst()
                        .log("PushReporter.reportJiGuangWakeSucEvtToHiido statisAPI is null, wait initHiidoSdk continue to report");
                if (saveJiGuangWakeReporWakeType == 0) {
                    saveJiGuangWakeReportUid = reportUid;
                    saveJiGuangWakeReporWakeType = wakeType;
                }

                return;
            }

            // After the first successful send, isReportedJiGuangWake stays true, so later calls
            // only log.
            synchronized (PushReporter.class) {
                if (!isReportedJiGuangWake) {
                    PushLog.inst()
                            .log("PushReporter.reportJiGuangWakeSucEvtToHiido start to upload to hiido, wakeType:"
                                    + CommonHelper.jiGuangWakeType2WakeName(wakeType));
                    statisAPI.reportCountEvent(reportUid, "JiGuangEffectiveAwakeEvt", "200", 0L,
                            CommonHelper.jiGuangWakeType2WakeName(wakeType));
                    // Clearing the saved type stops a later initHiidoSdk call from replaying an
                    // event that has already been sent.
                    saveJiGuangWakeReporWakeType = 0;
                    isReportedJiGuangWake = true;
                } else {
                    PushLog.inst()
                            .log("PushReporter.reportJiGuangWakeSucEvtToHiido has reported to hiido, wakeType:"
                                    + CommonHelper.jiGuangWakeType2WakeName(wakeType));
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushReporter.reportJiGuangWakeSucEvtToHiido exception:" + e);
        }

    }

    public synchronized void reportNotificationEventToHiido(long uid, String eid, String label, Property property) {
        PushLog.inst().log("PushReporter.reportNotificationEventToHiido, label:" + label + ", eid:" + eid);
        if (statisAPI != null) {
            statisAPI.reportPropertyEvent(uid, eid, label, property);
        }
    }

    /**
     * Not synchronized; it reads the field once into a local so that the check and the call use
     * the same reference.
     */
    public void reportPermissionEventToHiido(long uid, String eid, String label, Property property) {
        PushLog.inst().log("PushReporter.reportPermissionEventToHiido, label:" + label + ", eid:" + eid);
        StatisApi statisAPI = this.statisAPI;
        if (statisAPI != null) {
            statisAPI.reportPropertyEvent(uid, eid, label, property);
        }

    }

    /**
     * The first return code for a uri is always reported and seeds its count at 1; later codes go
     * through __isNeedReportReportDetail. reportmetrics may still be null before init, in which
     * case the code is counted but not reported.
     */
    public synchronized void reportReturnCodeToMetrics(String uri, String returnCode) {
        HashMap<String, Integer> requestsMap = mReportToMetricsMap.get(uri);
        if (requestsMap == null) {
            requestsMap = new HashMap<>();
            requestsMap.put(uri, 1);
            mReportToMetricsMap.put(uri, requestsMap);
            if (reportmetrics != null) {
                reportmetrics.reportReturnCode(scode, uri, 10L, returnCode);
            }
        } else if (__isNeedReportReportDetail(uri, returnCode, requestsMap)) {
            if (reportmetrics != null) {
                reportmetrics.reportReturnCode(scode, uri, 10L, returnCode);
            }
        }
    }

    /**
     * Calls StatisApi directly with no null check, so init must have run before this.
     */
    public void reportRun() {
        statisAPI.reportRun(0L);
    }

    /**
     * The event id is sent as the label under the fixed event "reportThirdPartyTokenEvent", with
     * the reason as a property.
     */
    public void reportThirdTokenEventToHiido(String eid, String reason) {
        PushLog.inst().log("PushReporter.reportThirdTokenEventToHiido eid:" + eid + " reason:" + reason);
        if (statisAPI != null) {
            com.yy.hiidostatis.defs.obj.Property property = new com.yy.hiidostatis.defs.obj.Property();
            property.putString("reportReason", reason);
            statisAPI.reportPropertyEvent(PushMgr.getInstace().getAccount(), "reportThirdPartyTokenEvent", eid, property);
        }
    }

    /**
     * Returns the handler's code: 0 when sent or queued, 1 when both ids are 0 or sending failed.
     */
    public int uploadClickEvtToHiido(String channelType, long msgID, long pushId, boolean isUnreadMsg) {
        PushLog.inst()
                .log("PushReporter.uploadClickEvtToHiido msgid:" + msgID + ", pushid:" + pushId + ", channelType:" + channelType);
        return handleUploadClickEvtToHiido(channelType, msgID, pushId, isUnreadMsg);

    }

    public int uploadNotificationShowReport(String channelType, long msgID, long pushId, boolean isUnreadMsg) {
        PushLog.inst()
                .log("PushReporter- uploadNotificationShowReport channelType:" + channelType + ", msgID:" + msgID + ", pushId:" + pushId + ", unreadFlag " + isUnreadMsg);
        handleUploadNotificationShowReport(channelType, msgID, pushId, isUnreadMsg);
        // Always returns 0, whatever the handler did.
        return 0;
    }


    public synchronized void reportEvent(String eid, String label, String pushId) {
        reportEvent(eid, label, pushId, "");
    }

    /**
     * Nothing is queued while StatisApi is null; the event is dropped. Otherwise the content is
     * built and sent on a PushThreadPool thread, where mContext supplies the app key, version and
     * network type.
     */
    public synchronized void reportEvent(final String eid, final String label, final String pushId, final String advInfo) {
        try {
            if (statisAPI != null) {
                PushThreadPool.getPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        StatisContent h = new StatisContent();
                        h.put("event", eid);
                        h.put("business_app", AppPackageUtil.getAppKey(mContext));
                        h.put("business_appver", AppPackageUtil.getAppVersion(mContext));
                        h.put("net",
                                NetUtil.getNetWorkType(mContext));
                        h.put("rom", RomUtils.getRomInfo().display());
                        h.put("bak1", label);
                        h.put("bak2", pushId);
                        h.put("bak3", advInfo);
                        statisAPI.reportStatisticContent("pushevent", h, true, true);
                        PushLog.inst().log("PushReporter.reportEvent:" + h);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "reportEvent exception:" + e);
        }
    }

    /**
     * Immutable record of a click or show event kept for replay; runLazyReport reads event to pick
     * the handler.
     */
    static class InnerNode {
        final String event;
        final String channelType;
        final long msgId;
        final long pushId;
        final boolean isUnreadMsg;

        public InnerNode(String event, String channelType, long msgId, long pushId, boolean isUnreadMsg) {
            this.event = event;
            this.channelType = channelType;
            this.msgId = msgId;
            this.pushId = pushId;
            this.isUnreadMsg = isUnreadMsg;
        }

        /**
         * Two nodes are equal when all five fields match, with null event or channel names equal
         * only to null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && PushReporter.InnerNode.class == o.getClass()) {
                PushReporter.InnerNode innerNode = (PushReporter.InnerNode) o;
                if (this.msgId != innerNode.msgId) {
                    return false;
                } else if (this.pushId != innerNode.pushId) {
                    return false;
                } else if (this.isUnreadMsg != innerNode.isUnreadMsg) {
                    return false;
                } else {
                    if (this.event != null) {
                        if (!this.event.equals(innerNode.event)) {
                            return false;
                        }
                    } else if (innerNode.event != null) {
                        return false;
                    }

                    if (this.channelType != null) {
                        return this.channelType.equals(innerNode.channelType);
                    } else {
                        return innerNode.channelType == null;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the usual 31-multiplier combination over the same five fields equals compares, so
         * equal nodes hash alike.
         */
        @Override
        public int hashCode() {
            int hashCode = this.event != null ? this.event.hashCode() : 0;
            hashCode = 31 * hashCode + (this.channelType != null ? this.channelType.hashCode() : 0);
            // Folds the high 32 bits into the low ones; for msgId 0x100000005 this gives 5 ^ 1 =
            // 4.
            hashCode = 31 * hashCode + (int) (this.msgId ^ this.msgId >>> 32);
            hashCode = 31 * hashCode + (int) (this.pushId ^ this.pushId >>> 32);
            hashCode = 31 * hashCode + (this.isUnreadMsg ? 1 : 0);
            return hashCode;
        }
    }
}
