/*
 * Uploads log payloads as gzip-compressed JSON POSTs over HTTP or HTTPS and reports each outcome
 * to a ReportCallback. report wraps a LogData and its callback in a LogUploadTask and queues it on
 * NormalHandler to run after startup finishes, and post does the HTTP work. HTTPS connections
 * share one lazily built TLS socket factory and the platform's default hostname verifier. A reply
 * counts as success only when the status is 200 and the JSON body has code 1000, and every other
 * outcome, thrown exceptions included, goes to onError.
 */
package com.garvato.business.statistic;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.garvato.business.statistic.model.LogData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class LogReporter {
    /**
     * Cached after the first successful build; it stays null if SSLContext setup fails, so each
     * later call tries again.
     */
    private static SSLSocketFactory sslSocketFactory;

    private static LogReporter instance;

    public interface ReportCallback {

        void onSuccess();

        void onError(Exception exception);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Null key and trust managers make the TLS context use the platform defaults. On
     * NoSuchAlgorithmException or KeyManagementException the error is logged and the still-null
     * cached value is returned.
     */
    private static SSLSocketFactory createSocketFactory() {
        if (sslSocketFactory != null) {
            return sslSocketFactory;
        }
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            sslSocketFactory = context.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            MLog.error("LogReporter", "create SSLSocketFactory NoSuchAlgorithmException ", e);
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
            MLog.error("LogReporter", "create SSLSocketFactory KeyManagementException ", e1);
        }
        return sslSocketFactory;
    }

    /**
     * Captured once at class load and set on every HTTPS connection.
     */
    private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Returns the response body on HTTP 200, the status message for any other status, and
     * otherwise whatever had been read before the exception, which is null if the failure came
     * before the status line. The callback may be null.
     */
    public static String post(String url, String LogData, ReportCallback callback) throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        HttpURLConnection httpURLConnection = null;
        URL urls = null;
        InputStream in = null;
        GZIPOutputStream out = null;
        ByteArrayOutputStream output = null;
        String result = null;
        try {
            urls = new URL(url);
            // A case-sensitive prefix test, so only URLs starting with lowercase "https" get the
            // TLS factory and verifier.
            if (url.startsWith("https")) {
                httpsURLConnection = (HttpsURLConnection) urls.openConnection();
                httpsURLConnection.setSSLSocketFactory(createSocketFactory());
                httpsURLConnection.setHostnameVerifier(hostnameVerifier);
            } else {
                httpURLConnection = (HttpURLConnection) urls.openConnection();
                httpsURLConnection = null;
            }
            // After this both branches leave httpURLConnection pointing at the live connection, so
            // the setup below only needs that one variable.
            if (httpsURLConnection != null) {
                httpURLConnection = httpsURLConnection;
            }
            // Allows 30 s to connect and 60 s for each read.
            httpURLConnection.setConnectTimeout(30 * 1000);
            httpURLConnection.setReadTimeout(60 * 1000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestProperty("Accept-Charset", "text/html;charset=UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("referer", ".app.example");
            httpURLConnection.connect();
            // The body is complete only after close writes the gzip trailer, which must happen
            // before the response is read.
            out = new GZIPOutputStream(new DataOutputStream(httpURLConnection.getOutputStream()));
            out.write(LogData.getBytes("UTF-8"));
            out.flush();
            out.close();
            // Reading the status line sends the request and blocks until the reply arrives.
            result = httpURLConnection.getResponseMessage();
            int responseCode = httpURLConnection.getResponseCode();
            MLog.debug("LogReporter", "getResponseMessage is %s", result);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                MLog.debug("LogReporter", "post url=[%s] is ok", urls);
                in = httpURLConnection.getInputStream();
                output = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int len = 0;
                // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                while ((len = in.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.close();
                result = new String(output.toByteArray(), "UTF-8");
                MLog.debug("LogReporter", "the result is %s", result);
                // A body that is not JSON throws here and reaches the callback as onError through
                // the catch block.
                JSONObject config_o = new JSONObject(result);

                // A missing or non-numeric code becomes -1 and counts as failure; only 1000 counts
                // as success.
                int ret_code = config_o.optInt("code", -1);
                config_o.optString("msg", "N/A");

                if (ret_code == 1000 && callback != null) {
                    callback.onSuccess();
                } else if (callback != null) {
                    callback.onError(new Exception(result));
                }
                return result;
            } else {
                if (callback != null) {
                    // The error message is the bare status, so a 500 reply gives onError with the
                    // message "500".
                    callback.onError(new Exception(String.valueOf(responseCode)));
                }
                MLog.warn("LogReporter", "http post [%s] error! status:%d", urls, responseCode);
                return result;
            }
        } catch (Exception e) {
            // Any failure, from a malformed URL to a read timeout, lands here, and result keeps
            // the status message if it had already been read.
            if (callback != null) {
                callback.onError(e);
            }
            MLog.error("LogReporter", "http post [%s] error: %s", urls, e.getMessage());
        } finally {
            // Errors during cleanup are only logged and never reach the callback or the caller.
            try {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                MLog.error("LogReporter", "http post [%s] close exception: %s", urls, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Returns as soon as the task is queued; the upload waits until NormalHandler reports that
     * startup has finished.
     */
    public void report(LogData LogData, ReportCallback reportCallback) {
        LogUploadTask logUploadTask = new LogUploadTask(this, LogData, reportCallback);
        NormalHandler.INSTANCE.postAfterStartFinish(logUploadTask);
    }
}
