/*
 * Singleton that tracks whether each push channel type delivered its token registration result,
 * and reports a timeout failure for types that did not. doStateCheck marks the types to watch and
 * schedules checkTimeout 20 seconds later on a new Timer. addRegisterTokenState records each
 * result and reports a success or failure event plus a metrics return code. Three lookup maps
 * share the same type keys and give the event id, the timeout return code and the metrics URI for
 * a type. An unknown type gets null lookups, which are passed on unchanged.
 */
package com.yy.pushsvc.report;

import com.heytap.mcssdk.PushManager;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/* 监控厂商推送Token注册结果, 若超时，则上报统计信息到hiido */

public class TokenRegisterState {
    private static final String TAG = "TokenRegisterState";
    private static final TokenRegisterState instance = new TokenRegisterState();
    /**
     * Maps a type to the event id used for its success and failure events.
     */
    public HashMap<String, String> typeDic = new HashMap<String, String>();
    /**
     * Maps a type to the return code sent to metrics when that type times out.
     */
    public HashMap<String, String> timeoutTypeDic = new HashMap<String, String>();
    public ConcurrentHashMap<String, String> typeMetricsUriDic = new ConcurrentHashMap<String, String>();

    /**
     * Types that have delivered a result. Only the first state for each type is kept and entries
     * are never removed, so a type that reported once is never treated as timed out again.
     */
    private ConcurrentHashMap<String, Boolean> mRegisterTokenMap = new ConcurrentHashMap<String, Boolean>();
    /**
     * Types to watch. Entries stay after a check, so each later doStateCheck also rechecks every
     * type watched earlier.
     */
    private ConcurrentHashMap<String, Boolean> mNeedCheckMode = new ConcurrentHashMap<String, Boolean>();
    private long checktimeLong = 20 * 1000; /* 20 seconds */

    private TokenRegisterState() {
        typeDic.put("Xiaomi", "XiaomiTokenResEventId");
        typeDic.put("HUAWEI", "HuaweiTokenResEventId");
        typeDic.put("Umeng", "UmengTokenResEventId");
        typeDic.put("GeTui", "GeTuiTokenResEventId");
        typeDic.put("OPPO", "OppoTokenResEventId");
        typeDic.put("Meizu", "MeizuTokenResEventId");
        typeDic.put("vivo", "VivoTokenResEventId");
        typeDic.put("JiGuang", "JiGuangTokenResEventId");

        timeoutTypeDic.put("Xiaomi", "320"); //小米
        timeoutTypeDic.put("HUAWEI", "420"); //华为
        timeoutTypeDic.put("Umeng", "220"); //友盟
        timeoutTypeDic.put("GeTui", "620"); //个推
        timeoutTypeDic.put("OPPO", "820"); //OPPO
        timeoutTypeDic.put("Meizu", "920"); //魅族
        timeoutTypeDic.put("vivo", "720"); //vivo
        timeoutTypeDic.put("JiGuang", "1020"); //极光

        typeMetricsUriDic.put("Umeng", "Upushtokenstate");
        typeMetricsUriDic.put("HUAWEI", "Hwtokenstate");
        typeMetricsUriDic.put("Xiaomi", "Mitokenstate");
        typeMetricsUriDic.put("GeTui", "Gttokenstate");
        typeMetricsUriDic.put("OPPO", "Oppotokenstate");
        typeMetricsUriDic.put("Meizu", "Meizutokenstate");
        typeMetricsUriDic.put("vivo", "Vivotokenstate");
        typeMetricsUriDic.put("JiGuang", "JiGuangtokenstate");
    }

    /**
     * Runs on the Timer thread. For each watched type with no recorded result, it sends a failure
     * event with code "0" and a reason that records the network state, then sends the type's
     * timeout return code to metrics. The network check runs a second time to build the reason, so
     * the first branch reads "network is true" unless the state changed between the two calls.
     */
    private void checkTimeout() {
        PushLog.inst().log("TokenRegisterState.checkTimeout mRegisterTokenMap.size = " + mRegisterTokenMap.size() + ", mNeedCheckMode.size = " + mNeedCheckMode.size());
        for (Map.Entry<String, Boolean> entry : mNeedCheckMode.entrySet()) {
            if (!mRegisterTokenMap.containsKey(entry.getKey())) {
                if (NetUtil.isNetworkAvailable(PushMgr.getInstace().mContext)) {
                    PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount()
                            , typeDic.get(entry.getKey())
                            , "0", "network is " + NetUtil.isNetworkAvailable(PushMgr.getInstace().mContext)
                            , PushMgr.getInstace().getYYTokenFromDbInMainProc());
                } else {
                    PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount()
                            , typeDic.get(entry.getKey())
                            , "0", "net disable"
                            , PushMgr.getInstace().getYYTokenFromDbInMainProc());
                }

                //上报metrics 错误码统计
                PushReporter.getInstance().reportReturnCodeToMetrics(typeMetricsUriDic.get(entry.getKey()), timeoutTypeDic.get(entry.getKey()));

                // For this one type, it also counts an extra token request and asks the vendor
                // SDK's PushManager to fetch the registration again.
                if (entry.getKey().equals("OPPO")) {
                    PushReporter.getInstance().reportReturnCodeToMetrics("Oppotokenstate", "OppoTokenReqCnt");
                    PushManager.getInstance().getRegister();
                }

            }
        }
    }


    public static TokenRegisterState getInstance() {
        return instance;
    }

    /**
     * Synchronized so that results from different callbacks are recorded and reported one at a
     * time. Every call reports, including repeats for the same type; only the map entry keeps the
     * first value.
     */
    public synchronized void addRegisterTokenState(String type
            , Boolean state
            , String errorCode
            , String reason
            , String returnCode) {

        PushLog.inst().log("TokenRegisterState.addRegisterTokenState, type = " + type);
        if (!mRegisterTokenMap.containsKey(type)) {
            mRegisterTokenMap.put(type, state);
        }

        // state is unboxed here, so a null Boolean throws NullPointerException before anything is
        // reported.
        if (state) {
            PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount()
                    , typeDic.get(type)
                    , PushMgr.getInstace().getYYTokenFromDbInMainProc());
        } else {
            PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount()
                    , typeDic.get(type)
                    , errorCode, reason
                    , PushMgr.getInstace().getYYTokenFromDbInMainProc());
        }

        //上报metrics 错误码统计
        PushReporter.getInstance().reportReturnCodeToMetrics(typeMetricsUriDic.get(type), returnCode);
    }

    /**
     * Each call starts a new Timer thread, and the check runs once, 20 seconds later.
     */
    public void doStateCheck(Set<String> typeSet) {
        for (String type : typeSet) {
            mNeedCheckMode.put(type, true);
        }

        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                checkTimeout();
            }
        }, checktimeLong);
    }
}
