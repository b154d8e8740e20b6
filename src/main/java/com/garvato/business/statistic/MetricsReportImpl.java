/*
 * Collects app metrics and sends them two ways: as LogData uploads through LogReporter and as
 * events through HiidoSDK. init registers an event hook and an error hook with HttpManager, so
 * HTTP timing and error reports start only after it runs. Each sink getter returns a new
 * ReportSession with its own report code and a start time taken when it is created.
 * reportHttpError both uploads a LogData and emits a HiidoSDK times event carrying the same
 * details.
 */
package com.garvato.business.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.http2.HttpEventListener;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.LoggerInterceptor;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.garvato.business.statistic.model.LogData;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import java.util.Map;

public class MetricsReportImpl extends CoreClientBase implements StatisticService {

    private final HttpEventListener.HttpsEventCallback httpEventCallback = new HttpEventCallbackAdapter(this);
    /**
     * The error hook turns the status code into text, uses type 2, and appends the exception
     * message to the sUrl detail.
     */
    private final LoggerInterceptor.HttpErrorCallback httpErrorCallback =
            (aUrl, aCode, aSUrl, e) -> reportLog(50489, "" + aCode, "sample-android", aUrl, aSUrl, 2, e);

    /**
     * Each call returns a new session, so the reported duration counts from this call.
     */
    public EventSink createCallback() {
        return new ReportSession(50489);
    }

    @Override
    public EventSink getSink() {
        return new ReportSession(50204);
    }

    public void reportLog(int reportId, String code, String tag, String url, String sUrl, int type, Throwable throwable) {
        // The detail field is sUrl followed by the throwable's message, or sUrl alone when
        // throwable is null.
        LogData data = LogData.getDefaultData(reportId, reportId, type, url, "", sUrl + (throwable != null ? throwable.getMessage() : ""), code);
        LogReporter.getInstance().report(data, new CommonLogCallback(this, url, code, reportId, sUrl));
    }

    @Override
    public void report(String url, String sUrl, int type) {
        // Plain reports use the code "0", an empty tag and no throwable.
        reportLog(50489, "0", "", url, sUrl, type, null);
    }

    @Override
    public EventSink getSinkByName(String eventName) {
        ReportSession session = new ReportSession(50488);
        session.setEventName(eventName);
        return session;
    }

    @Override
    public void init(Context context) {
        HttpManager.getInstance().setEventListenerCallback(httpEventCallback);
        HttpManager.getInstance().setErrorCallback(httpErrorCallback);
    }

    @Override
    public EventSink getDefaultSink() {
        return new ReportSession(50390);
    }

    /**
     * Each params key read below that is absent gives null, which becomes the text "null" where it
     * is joined to a string, for example the "dur" property.
     */
    public void reportHttpError(int sid, String code, String tag, String url, String sUrl, Map<String, String> params, int type, Throwable throwable) {
        // With a null throwable the message part is empty and only the dump follows the newline.
        String throwInfo = (throwable != null ? throwable.getMessage() : "") + "\n" + CommonUtils.dumpInfo(throwable);
        LogData data = LogData.getDefaultData(
                sid, sid, type, url, params.get("targetIp"),
                new Gson().toJson(params) + " " + throwInfo, code);
        // ioeType is kept as text in rev1 and reused below as the "ioe" property.
        data.rev1 = "" + params.get("ioeType");
        LogReporter.getInstance().report(data, new MapLogCallback(this, url, code, sid, params));
        long maybeUid = CoreManager.getAuthCore().getUserId();
        Property hiIdoProp = new Property();
        hiIdoProp.putString("sUrl", sUrl);
        hiIdoProp.putString("url", url);
        hiIdoProp.putString("code", code);
        hiIdoProp.putString("dur", "" + params.get("dur"));
        hiIdoProp.putString("ioe", data.rev1);
        hiIdoProp.putString("ip", params.get("targetIp"));
        hiIdoProp.putString("x-traceid", params.get("x-traceid"));
        hiIdoProp.putString("stack", throwInfo);
        hiIdoProp.putString("net", "" + NetworkUtils.getCacheNet());
        hiIdoProp.putString("operator", NetworkUtils.getCacheOperator());
        HiidoSDK.instance().reportTimesEvent(maybeUid, "4444", "0001", hiIdoProp);
    }

    /**
     * startTime is fixed when the session is created, so a send measures the time from getting the
     * sink to that send.
     */
    public static class ReportSession implements EventSink {
        int code;
        long startTime = System.currentTimeMillis();
        private String eventName;

        private void setEventName(String eventName) {
            this.eventName = eventName;
        }

        private ReportSession(int code) {
            this.code = code;
        }

        private long durationMs;

        @Override
        public void send(final String event, final String durJsonStr) {
            // A blank event or payload drops the send before any time is measured.
            if (TextUtils.isEmpty(event)) {
                return;
            }
            if (TextUtils.isEmpty(durJsonStr)) {
                return;
            }
            durationMs = System.currentTimeMillis() - startTime;
            // Reporting runs on NormalHandler after startup finishes, and exceptions from the SDK
            // are logged, not rethrown.
            NormalHandler.INSTANCE.postAfterStartFinish(() -> {
                try {
                    // the reported duration is capped at 10 seconds
                    HiidoSDK.instance().reportReturnCode(code, event, durationMs > 10 * 1000 ? 10 * 1000 : durationMs, durJsonStr);
                } catch (Exception e) {
                    MLog.error("MetricsReportImpl", " send err", e);
                }
            });
        }

        @Override
        public void send(String durJsonStr) {
            // Only sessions from getSinkByName have a name; for the others eventName is null, so
            // this call returns without reporting.
            send(eventName, durJsonStr);
        }
    }
}
