/*
 * Logs the timing of each OkHttp call and reports results to a process-wide callback. callStart
 * records the start time, requestHeadersStart and responseHeadersEnd measure the header round
 * trip, and callEnd or callFailed close the call. When sEventCallback is set, response codes and
 * failure types go to end, and slow or failed calls go to reportError with trace id, duration or
 * target IP. The timing fields belong to one listener; HttpManager's factory creates a new
 * listener for each call, so calls do not share them.
 */
package com.yy.mobile.http2;

import com.yy.mobile.http2.io.IOType;
import com.yy.mobile.util.log.MLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.internal.connection.Transmitter;

public class HttpEventListener extends EventListener {

    private static final String TAG = "HttpEvent";

    public interface HttpsEventCallback {
        void end(Call call, String subUrl, String errorCode);

        void reportError(String subUrl, String reqId, String target, Map<String, String> ext, IOException t);
    }

    /**
     * Static, so one assignment through HttpManager.setEventListenerCallback applies to every
     * listener; each use checks it for null first.
     */
    public static HttpsEventCallback sEventCallback = null;

    private long callStartTime = 0;
    private long callHeadStartTime = 0;

    private String formatUrl(HttpUrl httpUrl) {
        try {
            return httpUrl.toString();
        } catch (Exception e) {
            // ignore
            return "";
        }
    }

    /**
     * Reads the "enqueue-time" header as epoch milliseconds and returns how long ago that was,
     * e.g. header 1000 and now 1250 gives 250. A missing or non-numeric header makes parseLong
     * throw, and the result is 0.
     */
    private long getQueueTime(Call call) {
        try {
            long l = Long.parseLong(call.request().header("enqueue-time"));
            return System.currentTimeMillis() - l;
        } catch (Exception e) {
            return 0;
        }
    }

    private String getShortUrl(Call call) {
        try {
            URI n = call.request().url().uri();
            return n.toString().replace("?" + n.getQuery(), "");
        } catch (Exception e) {
            // ignore
            return "";
        }
    }

    /**
     * Reads the call's private "transmitter" field by reflection to reach the socket's remote
     * address; any failure, such as no open connection yet, yields an empty string.
     */
    private String getTargetIp(Call call) {
        try {
            //noinspection JavaReflectionMemberAccess
            Field f = call.getClass().getDeclaredField("transmitter");
            f.setAccessible(true);
            Transmitter transmitter = (Transmitter) f.get(call);
            return transmitter.connection.socket().getInetAddress().getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The header call returns null when the header is absent; the fallback text is used only when
     * an exception is thrown.
     */
    private String safeGetTraceId(Call call) {
        try {
            return call.request().header("x-traceid");
        } catch (Exception e) {
            return "Unknown traceId";
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Elapsed time since callStart set callStartTime on this listener.
        long cost = System.currentTimeMillis() - callStartTime;
        MLog.info(TAG, "callEnd=>t:" + getQueueTime(call) + " " + safeGetTraceId(call) + " " + formatUrl(call.request().url()));
        // Only calls longer than 800 ms are reported, with code "200", the duration as text and no
        // exception.
        if (cost > 800L && sEventCallback != null) {
            Map<String, String> map = new HashMap<>();
            map.put("x-traceid", call.request().header("x-traceid"));
            map.put("dur", cost + "");
            sEventCallback.reportError(call.request().url().toString(), getShortUrl(call), "200", map, null);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Resets both start times so no later event on this listener measures from a failed call.
        callStartTime = callHeadStartTime = 0;
        MLog.info(TAG, "callFailed=>t:" + getQueueTime(call) + " " + formatUrl(call.request().url()));
        if (sEventCallback != null) {
            // The failure type string is the code passed to end and the target value passed to
            // reportError.
            String s = IOType.INSTANCE.getExceptionType(ioe);
            sEventCallback.end(call, formatUrl(call.request().url().url()), s);

            String traceId = call.request().header("x-traceid");
            String targetIp = getTargetIp(call);
            Map<String, String> map = new HashMap<>();
            map.put("x-traceid", traceId == null ? "" : traceId);
            map.put("targetIp", targetIp);
            map.put("ioeType", s);
            sEventCallback.reportError(call.request().url().toString(), getShortUrl(call), s, map, ioe);
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStartTime = System.currentTimeMillis();
        MLog.info(TAG, "callStart=>t:" + getQueueTime(call) + " " + safeGetTraceId(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // Time from callStart to the start of request headers; callHeadStartTime is then set for
        // responseHeadersEnd.
        MLog.info(TAG, "requestHeadersStart=>t:" + (System.currentTimeMillis() - callStartTime) + " " + safeGetTraceId(call));
        callHeadStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        MLog.info(TAG, "responseHeadersEnd=>t:" + (System.currentTimeMillis() - callHeadStartTime) + " "
                + safeGetTraceId(call) + " code:" + response.code());
        if (sEventCallback != null) {
            // The status code goes to the callback as text, e.g. "404".
            sEventCallback.end(call, formatUrl(call.request().url().url()), "" + response.code());
        }
    }

    private String formatUrl(URL url) {
        int len = url.getProtocol().length() + 1;
        if (url.getAuthority() != null && url.getAuthority().length() > 0) {
            len += (2 + url.getAuthority().length());
        }
        if (url.getPath() != null) {
            len += url.getPath().length();
        }

        StringBuilder result = new StringBuilder(len);
        result.append(url.getProtocol());
        result.append(":");
        if (url.getAuthority() != null) {
            result.append("//");
            result.append(url.getAuthority());
        }
        if (url.getPath() != null) {
            result.append(url.getPath());
        }
        return result.toString();
    }
}
