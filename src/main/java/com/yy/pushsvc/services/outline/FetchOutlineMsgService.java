/*
 * Android service that polls a server for pending messages and passes them to a client bound
 * through IPushSvcInterface. onStartCommand reads the enable, test and first-delay extras. The
 * first enabled start initialises CronetUtils on a pool thread, then asks LoopRunner to run the
 * body after firstDelayTime. Each run builds the query, makes the request on the handler thread
 * and forwards the "msgs" string to the registered callback. It then reschedules with the server's
 * delaySec, or doubles the delay on failure. The binder callback, the static lastDelaySec and
 * isStart are shared between the binder, pool and handler threads.
 */
package com.yy.pushsvc.services.outline;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.HdidProvider;
import com.yy.pushsvc.PushFileHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.services.outline.aidl.PushUnreadMsg;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FetchOutlineMsgService extends Service {
    /**
     * These flags come from the start intent's extras; isStart only turns true once the pool task
     * has started the loop.
     */
    boolean isTestEvn = false;
    boolean isEnable = false;
    boolean isStart = false;
    int appid = 1;

    /**
     * Stays null until a client registers; while null, requests report the app as not in the
     * foreground and fetched messages are dropped.
     */
    IPushUnreadCallback fetchCallback;
    /**
     * Delay before the first poll, in milliseconds; the default is 5 minutes.
     */
    long firstDelayTime = 5 * 60 * 1000;

    IPushSvcInterface.Stub iPushSvcInterface = new IPushSvcInterface.Stub() {
        @Override
        public void setDispacthUnreadMsg(IPushUnreadCallback callback) throws RemoteException {
            // Each registration replaces the previous one; passing null stops delivery.
            fetchCallback = callback;
        }
    };

    final LoopRunner loopRunner;

    public FetchOutlineMsgService() {
        // Field initialisers run before the constructor body, so handlerThread already exists here
        // even though it is declared further down.
        handlerThread.start();
        loopRunner = new LoopRunner(handlerThread, new Runnable() {
            @Override
            public void run() {
                PushLog.inst().log("FetchOutlineMsgService LoopRunner run");
                runnerBody();
            }
        });
    }

    private void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        Map<String, String> configMap = PushFileHelper.instance().getLogConfigFromFile(this);
        PushFileHelper.instance().setLogConfig(configMap);

        PushLog.inst().log("FetchOutlineMsgService.initLog>>>>>>.");
    }

    /**
     * Builds "key=value" pairs joined by "&". Values are URL-encoded as UTF-8 and keys are not.
     * HashMap order is unspecified, so the parameter order can vary. On any throwable the text
     * built so far is returned, which may be "".
     */
    private String requestParams(final long lastDelaySec) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // This is a remote call into the client; a RemoteException ends up in the catch below.
            final boolean isFrontGround = fetchCallback != null ?
                    fetchCallback.isActivityFrontGround(): false;

            Map<String, String> paramsMap = new HashMap<String, String>() {
                {
                    put("deviceId", hdid);
                    put("appid", "" + appid);
                    put("lastPullSec", "" + System.currentTimeMillis());
                    put("lastDelaySec", "" + lastDelaySec);
                    put("isFrontGround", "" + (isFrontGround ? 1 : 0));
                    put("ver", "3.7.0");
                    put("extJson", "");
                }
            };

            TicketInfo ticketInfo = PushMgr.getInstace().getTiecketInfo();
            // An empty uid is sent when there is no ticket or the ticket has no uid.
            paramsMap.put("uid", ticketInfo != null && ticketInfo.uid != null ? ticketInfo.uid : "");

            int i = 0;
            for (String key : paramsMap.keySet()) {
                // A separator goes only before the second and later pairs, giving for example
                // "appid=1&uid=".
                if (i++ > 0) {
                    stringBuilder.append("&");
                }

                stringBuilder.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
            }
        } catch (Throwable e) {
            PushLog.inst().log("requestParams failed!" + Log.getStackTraceString(e));
        }

        return stringBuilder.toString();
    }

    /**
     * Starts at 15 seconds and is then overwritten by the server's delaySec, or doubled after a
     * failure.
     */
    static long lastDelaySec = 15;
    static String hdid = "";
    final HandlerThread handlerThread = new HandlerThread("fetch_outline_msg_thread");

    /**
     * Runs on the handler thread; the request and either callback execute synchronously inside
     * this call.
     */
    private synchronized void runnerBody() {
        try {
            String reqParams = requestParams(lastDelaySec);
            PushLog.inst().log("FetchOutlineMsgService runnerBody reqParams: " + reqParams);

            CronetUtils.getsInstance(isTestEvn)
                    .getOutlineMsgFromNet(true, reqParams, new CronetUtils.Callback() {
                        @Override
                        public void onSuccess(int statusCode, String message) {
                            try {
                                PushLog.inst().log("FetchOutlineMsgService runnerBody parseJson: " + message);
                                Log.i("FetchOutlineMsgService", "runnerBody parseJson: "+message);

                                JSONObject jsonObject = new JSONObject(message);
                                // If "data" is missing, jsonObject becomes null and the next line
                                // throws; the catch logs it and the old delay is kept.
                                jsonObject = jsonObject.optJSONObject("data");

                                // 15 is used when delaySec is absent; a value of -1 makes
                                // LoopRunner stop polling.
                                lastDelaySec = jsonObject.optLong("delaySec", 15);
                                String msgJson = jsonObject.optString("msgs", "");

                                if (fetchCallback != null) {
                                    PushUnreadMsg pushUnreadMsg = new PushUnreadMsg("quic", msgJson);
                                    fetchCallback.callback(pushUnreadMsg);
                                }
                            } catch (Throwable e) {
                                PushLog.inst().log("FetchOutlineMsgService,runnerBody parseJson failed!!" + message);
                            } finally {
                                // Rescheduling in finally keeps the loop running even when parsing
                                // or delivery fails.
                                loopRunner.onUpdate(lastDelaySec);
                            }
                        }

                        @Override
                        public void onFailed(int statusCode, String message) {
                            PushLog.inst().log("FetchOutlineMsgService,runnerBody request failed!! code=" + statusCode + ",msg=" + message);
                            // Repeated failures give 15, 30, 60, 120, 240, 480; LoopRunner caps
                            // each post at 300 seconds, and 480 falls back to 300 on the next
                            // failure.
                            lastDelaySec = lastDelaySec < 300 ? lastDelaySec * 2 : 300;
                            loopRunner.onUpdate(lastDelaySec);
                        }
                    });
        } catch (Throwable e) {
            PushLog.inst().log("FetchOutlineMsgService runnerBody "+Log.getStackTraceString(e));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {return iPushSvcInterface;}

    @Override
    public void onCreate() {
        super.onCreate();
        PushMgr.getInstace().setContext(FetchOutlineMsgService.this);
        PushLog.inst().log("FetchOutlineMsgService.onCreate()");
        initPushFileHelper();

        // Stored statically for requestParams to send as deviceId.
        hdid = HdidProvider.getHdid(getBaseContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is only stopped if it was started, because onStart was never called otherwise.
        if (isStart) {
            loopRunner.onStop();
        }

        PushLog.inst().log("FetchOutlineMsgService.onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are read only when isEnable is present; otherwise the earlier settings and appid
        // stay in effect.
        if (intent != null && intent.hasExtra("isEnable")) {
            isEnable = intent.getBooleanExtra("isEnable", false);
            isTestEvn = intent.getBooleanExtra("isTestEvn", false);
            firstDelayTime = intent.getLongExtra("firstDelayTime", 5 * 60 * 1000);

            appid = AppPackageUtil.getAppKey(getApplicationContext());
        }

        PushLog.inst().log("FetchOutlineMsgService.isEnableFetchOutlineMsg=" + isEnable + ",isTestEvn=" + isTestEvn + "，appid="+appid);

        // The pool task runs CronetUtils init off the main thread and only then schedules the
        // first run.
        if (isEnable && !isStart) {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    Log.i("FetchOutlineMsgService=", "start time= " + System.currentTimeMillis());
                    // The first getsInstance call in the process fixes the host, so a later
                    // isTestEvn change does not switch hosts.
                    CronetUtils.getsInstance(isTestEvn).init(getBaseContext());
                    Log.i("FetchOutlineMsgService=", "end time= " + System.currentTimeMillis());
                    isStart = true;
                    loopRunner.onStart(firstDelayTime);
                }
            });
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
