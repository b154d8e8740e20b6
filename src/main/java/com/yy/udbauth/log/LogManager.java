/*
 * Runs a process-wide logging service: a singleton owns a background HandlerThread whose
 * LogHandler drives a LogWriter, and the public methods only build messages and post them there.
 * Text lines are appended to a file. Report events become JSON objects that the writer encrypts
 * and uploads, queuing them in a PendingQueue when the upload fails. init must be called before
 * any report method, because those return early while the queue is null. A connectivity receiver
 * registered in init asks the worker to resend queued entries when the network comes back.
 */
package com.yy.udbauth.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.yy.udbauth.AuthConfig;
import com.yy.udbauth.DeviceInfo;

public class LogManager {
    static final String TAG = "g";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile LogManager instance = null;

    static String LOG_DIR = "/yysdk/";
    static String LOG_FILE_NAME = "udbauth.txt";
    /**
     * 1024 * 1024 = 1,048,576 bytes; LogWriter restarts the file once it reaches this size.
     */
    static long MAX_FILE_SIZE = 1024 * 1024;
    Context appContext = null;
    /**
     * Null until the first write creates it, and null again when storage is unmounted or creation
     * fails; it is set only from the worker thread.
     */
    File logFile;
    PendingQueue uploader;
    /**
     * Set and cleared by UploadTask on its own thread, and checked by uploadPending before it
     * starts a new batch.
     */
    volatile boolean uploading = false;

    /**
     * 回调和Handler
     */
    private LogHandler.LogCallback callback = new LogWriter(this);
    private Handler handler;

    /**
     * 格式化时间
     */
    SimpleDateFormat lineFormat;
    private NetworkReceiver receiver;
    private SimpleDateFormat fileNameFormat;

    public static LogManager getInstance() {
        if (LogManager.instance == null) {
            synchronized (LogManager.class) {
                if (LogManager.instance == null) {
                    LogManager.instance = new LogManager();
                }
            }
        }
        return LogManager.instance;
    }

    private LogManager() {
        HandlerThread workThread = new HandlerThread("log_manager");
        workThread.start();
        // The handler is bound to the worker's looper, so all callback work runs serially on that
        // thread rather than on the caller's.
        this.handler = new LogHandler(workThread.getLooper(), this.callback);
        this.lineFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        this.fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
    }

    /**
     * Repeated calls replace the context but keep the first queue and receiver, so the receiver is
     * registered only once.
     */
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
        if (this.uploader == null) {
            this.uploader = new PendingQueue(this.appContext);
        }

        if (this.receiver == null) {
            this.receiver = new NetworkReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.appContext.registerReceiver(this.receiver, filter);
        }
    }

    /**
     * Posts the line as a code 1 message; the worker writes lines in the order they were posted.
     */
    public void enqueueWrite(final String logline) {
        if (handler != null) {
            final Message msg = Message.obtain();
            msg.obj = logline;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts act and the encoded payload to the report endpoint and returns the response's
     * isSuccess flag. A null response from postForm makes the JSON parsing throw. That, a missing
     * flag or any other error is logged at debug level and returns false.
     */
    final boolean upload(String encoded) {
        boolean succ = false;
        try {
            String req = "webudbauthsdk";
            String reportUrl = "https://report.example/report.do";
            reportUrl += "?act=" + req;
            Map<String, String> reqMap = new HashMap<String, String>();
            reqMap.put("act", req);
            reqMap.put("p", encoded);
            String response = HttpUtil.postForm(reportUrl, reqMap);
            JSONObject rsp = new JSONObject(response);
            succ = rsp.getBoolean("isSuccess");
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "uploadlog failed " + e.getMessage());
        }
        return succ;
    }

    /**
     * Builds a client-log JSON object on the caller's thread and posts it as code 2, for the
     * worker to encrypt and upload; without init it does nothing. Here auth_ver is a fixed string,
     * whereas logReportFull reads it from AuthConfig.
     */
    public void logClientEvent(int action, String deviceId, String appId, String account, String uid, String event, String info) {
        if (uploader == null) {
            return;
        }

        try {
            JSONObject jobj = new JSONObject();
            jobj.put("type", "lg_client_log");
            jobj.put("json_ver", "1");
            jobj.put("sys", "1");
            jobj.put("local_time", fileNameFormat.format(new Date()));
            jobj.put("device_id", deviceId);
            jobj.put("level", Integer.toString(action));
            jobj.put("appid", appId);
            jobj.put("user", account);
            jobj.put("user_type", DeviceInfo.classifyAccount(account));
            jobj.put("uid", uid);
            jobj.put("context", event);
            jobj.put("detail", info);
            jobj.put("app_ver", DeviceInfo.getAppVersion(AuthConfig.getAppContext()));
            jobj.put("carrier_type", DeviceInfo.getNetworkType(AuthConfig.getAppContext()));
            jobj.put("auth_ver", "2.9.15.2");

            final Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = jobj;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logErrorMessage(this, TAG + " log to db error " + e.getMessage());
        }
    }

    /**
     * Classifies the account and forwards with no op_cmd or strategy: event becomes context,
     * rspTime stays rsp_time and info becomes detail.
     */
    public void logReport(String type, int level, String appId, String account, String uid, String event, String rspTime, String info) {
        int type_userType = DeviceInfo.classifyAccount(account);
        logReportFull(type, level, appId, account, type_userType, uid, null, null, event, rspTime, info);
    }

    /**
     * Forwards with shifted roles: operType fills op_cmd, linkType fills strategy, msg fills
     * context and response fills detail.
     */
    public void logReportDetailed(String type, int type_level, String appId, String account, String uid, String operType, String linkType, String msg, String rspTime, String response) {
        int type_userType = DeviceInfo.classifyAccount(account);
        logReportFull(type, type_level, appId, account, type_userType, uid, operType, linkType, msg, rspTime, response);
    }

    /**
     * Each argument goes to the key it is put under below. A null argument, such as op_cmd and
     * strategy from logReport, leaves that key out, because JSONObject.put with a null value
     * removes it.
     */
    public void logReportFull(String type, int eventType, String appId, String account, int accountType, String uid, String protocol, String client_type, String operType, String rspTime, String apiType) {
        if (uploader == null) {
            return;
        }

        try {
            JSONObject jobj = new JSONObject();
            jobj.put("type", type);
            jobj.put("json_ver", "1");
            jobj.put("sys", "1");
            jobj.put("local_time", fileNameFormat.format(new Date()));
            // device_id uses the application context set in init, while app_ver and carrier_type
            // use AuthConfig's context.
            jobj.put("device_id", DeviceInfo.getVirtualDeviceId(appContext));
            jobj.put("level", Integer.toString(eventType));
            jobj.put("appid", appId);
            jobj.put("user", account);
            jobj.put("user_type", Integer.toString(accountType));
            jobj.put("uid", uid);
            jobj.put("strategy", client_type);
            jobj.put("op_cmd", protocol);
            jobj.put("context", operType);
            jobj.put("rsp_time", rspTime);
            jobj.put("detail", apiType);
            jobj.put("app_ver", DeviceInfo.getAppVersion(AuthConfig.getAppContext()));
            jobj.put("carrier_type", DeviceInfo.getNetworkType(AuthConfig.getAppContext()));
            jobj.put("auth_ver", AuthConfig.getSdkVersion());

            final Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = jobj;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logErrorMessage(this, TAG + " log to db error " + e.getMessage());
        }
    }

    /* 网络状态监听 */
    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a connectivity change that leaves the network available posts code 3; losing
            // the network sends nothing.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (DeviceInfo.isNetworkAvailable(LogManager.this.appContext)) {
                    handler.sendEmptyMessage(3);
                }
            }
        }
    }
}
