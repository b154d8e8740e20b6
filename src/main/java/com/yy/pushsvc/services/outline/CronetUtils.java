/*
 * Fetches pending messages from a fixed host with one blocking GET and reports the outcome through
 * a Callback. getsInstance keeps one process-wide instance, and its host is chosen by the flag on
 * the first call. getOutlineMsgFromNet builds the URL from the scheme, host, path and the caller's
 * query string. useHttp then runs the request on the caller's thread and calls onSuccess or
 * onFailed there. Exceptions that escape useHttp, such as a failed stream close, are only logged.
 */
package com.yy.pushsvc.services.outline;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CronetUtils {
    /**
     * onSuccess receives 200 and the response body; onFailed receives the server's code and reason
     * phrase, or 400 when anything threw.
     */
    public interface Callback {
        public void onSuccess(int statusCode, String message);
        public void onFailed(int statusCode, String message);
    }

    private static String HOSTNAME_PRODUCT = "api.example";
    private static String HOSTNAME_TEST = "api-staging.example";
    private final static String TAG = "CronetUtils:";
    private final String hostName;

    private Context mContext;
    private final static int REQUEST_USE_QUIC = 0;
    private final static int REQUEST_USE_HTTP = 1;
    private int requestType = REQUEST_USE_QUIC;
    private static CronetUtils sInstance;

    private InputStream ins;

    private CronetUtils(boolean isTestEvn) {
        hostName = isTestEvn ? HOSTNAME_TEST: HOSTNAME_PRODUCT;
    }

    /**
     * The first call's flag wins: getsInstance(true) followed by getsInstance(false) still returns
     * the instance bound to the test host.
     */
    public static synchronized CronetUtils getsInstance(boolean isTestEvn) {
        if (sInstance == null)
            sInstance = new CronetUtils(isTestEvn);

        return sInstance;
    }

    /**
     * Both timeouts are 10 seconds, so one call can block its thread for up to about 20 seconds.
     */
    private void useHttp(String url, Callback callback) throws IOException {
        HttpURLConnection urlConnection = null;
        try {
            URL postUrl = new URL(url);
            urlConnection = (HttpURLConnection)postUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);

            urlConnection.setRequestProperty("Content-Type","application/json");
            urlConnection.addRequestProperty("Connection","Keep-Alive");
            urlConnection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");

            urlConnection.setDoInput(true);

            // getResponseCode sends the request and blocks until the status line arrives or a
            // timeout fires.
            int code = urlConnection.getResponseCode();
            // Only exactly 200 counts as success; 404, for example, reaches onFailed with the
            // server's reason phrase.
            if (code != 200) {
                PushLog.inst().log(TAG +"useHttp onRequest Failed");
                callback.onFailed(code, urlConnection.getResponseMessage());
            } else {
                PushLog.inst().log(TAG +"useHttp onRequest Success");
                // The stream is kept in a field so the finally block can close it after the body
                // is read.
                ins = urlConnection.getInputStream();

                String str = StringUtil.inStream2String(ins);
                callback.onSuccess(code, str);
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "useHttp exception!"+ Log.getStackTraceString(e));
            // the connection may be missing or broken here, so reading its message must not stop the failure report
            String message = null;
            try {
                if (urlConnection != null)
                    message = urlConnection.getResponseMessage();
            } catch (Throwable ignored) {
            }
            // 400 is a fixed code for any throwable, including one thrown by onSuccess itself, so
            // a throwing onSuccess is followed by onFailed.
            callback.onFailed(400, message);
        }
        finally {
            // close can throw IOException, which useHttp declares and getOutlineMsgFromNet
            // catches.
            if (ins != null)
                ins.close();

            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    public void getOutlineMsgFromNet(boolean useHttps, String reqParams, Callback callback) {
        // A null callback becomes a no-op so useHttp can call it without checks.
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onSuccess(int statusCode, String message) {

                }

                @Override
                public void onFailed(int statusCode, String message) {

                }
            };
        }

        try {
            String[] schemes = {"http", "https"};
            StringBuffer url = new StringBuffer(useHttps ?
                    schemes[1]: schemes[0]).append("://").append(hostName)
                    .append("/push/pullMsg?").append(reqParams);

            PushLog.inst().log(TAG + "getOutlineMsgFromNet url:" + url.toString());

            useHttp(url.toString(), callback);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "getOutlineMsgFromNet exception!"+ Log.getStackTraceString(e));
        }
    }

    public synchronized void init(Context ctx) {
        mContext = ctx;
        requestType = REQUEST_USE_HTTP;
    }
}
