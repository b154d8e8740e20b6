package com.yy.hiidostatis.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.telephony.TelephonyManager;
import android.net.Uri;

import com.yy.hiidostatis.defs.controller.CrashMonitor;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.LogHelper;
import com.yy.hiidostatis.inner.util.TaskExecutor;
import com.yy.hiidostatis.inner.util.UidMonitor;
import com.yy.hiidostatis.inner.util.hdid.HdidUtil;
import com.yy.hiidostatis.track.DataTrack;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The statistics SDK: events, page visits, app start and quit, crashes. Every report goes through
 * the task executor to {@link StatisApi}.
 */
public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    static final StatisApi statisApi = new StatisApi();
    static final TrackDataBuilder trackDataBuilder = new TrackDataBuilder();

    volatile Context appContext;
    volatile CrashMonitor crashMonitor;
    final UidProvider uidProvider = new UidProvider();
    final SdkConfig sdkConfig = new SdkConfig();
    final ActivityRecorder activityRecorder = new ActivityRecorder();
    final QuitReporter quitReporter = new QuitReporter();
    final PageReporter pageReporter = new PageReporter();
    private volatile Options options = new Options();
    private volatile boolean initStarted;

    public interface HdidListener {
        void onHdidReceived(String hdid);
    }

    /** Switches of the SDK, set by the app before init. */
    public static class Options {
        public boolean isOpenCrashMonitor = true;
        public boolean isLogOn = false;
        public String testServer = null;
        public boolean isAbroad = false;
        public boolean isGp = false;
    }

    static class SdkConfig {
        boolean enableOaid = true;
    }

    /** Counts started activities: the first start opens a session, the last stop quits it. */
    static class ActivityRecorder {
        private final Set<String> started = new HashSet<>();

        synchronized boolean onStart(String activityName) {
            boolean first = started.isEmpty();
            started.add(activityName);
            return first;
        }

        synchronized boolean onStop(String activityName) {
            started.remove(activityName);
            return started.isEmpty();
        }
    }

    static class QuitReporter {
        void report() {
            statisApi.reportCountEvent(System.currentTimeMillis(), "quit", "app", 1, null);
        }
    }

    static class PageReporter {
        void onStart(String activityName) {
            statisApi.reportCountEvent(System.currentTimeMillis(), "page", activityName, 1, "start");
        }

        void onStop(Activity activity) {
            statisApi.reportCountEvent(System.currentTimeMillis(), "page", activity.getClass().getName(), 1, "stop");
        }
    }

    static class TrackDataBuilder {
        JSONObject build(Context context, String eventId, String value, long seq, boolean withDevice) {
            JSONObject json = new JSONObject();
            try {
                json.put("eid", eventId);
                json.put("value", value);
                json.put("seq", seq);
                if (withDevice && context != null) {
                    json.put("hdid", HdidUtil.getHdid(context));
                }
            } catch (Exception e) {
                LogHelper.logger.warn(this, "build track json failed: %s", e);
            }
            return json;
        }
    }

    private HiidoSDK() {
    }

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public static HiidoSDK getInstance() {
        return INSTANCE;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        if (options != null) {
            this.options = options;
        }
    }

    public Context getContext() {
        return appContext;
    }

    /** Starts the SDK on its worker thread; a second call does nothing. */
    public synchronized void init(Context context, InitConfig config, InitCallback callback) {
        if (initStarted || context == null) {
            return;
        }
        initStarted = true;
        TaskExecutor.getInstance().postTask(new SdkInitTask(this, context, config, callback));
    }

    void initInternal(Context context, InitConfig config, InitCallback callback) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        statisApi.init(appContext, config);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this, appContext));
        }
        UidMonitor.addCallback(new UidChangeListener(this));
        UidMonitor.addCallback(new UidChangeTrackListener(this));
        DataTrack.instance.init(new TrackJsonProvider(this));
        TaskExecutor.getInstance().postTask(new CrashMonitorStartTask(this));
        if (callback != null) {
            callback.onInitFinished();
        }
    }

    void onInitFinished() {
        LogHelper.logger.info(this, "init finished");
        DataTrack.instance.triggerTrack(true);
    }

    void onOaidLoaded() {
        LogHelper.logger.info(this, "oaid loaded");
    }

    /** Called when the crash configuration is loaded; with enable false nothing more is switched on. */
    void applyCrashConfig(boolean enable) {
        LogHelper.logger.info(this, "crash config applied, enable %b", enable);
    }

    void handleLaunchUri(Uri uri) {
        if (uri != null) {
            statisApi.reportCountEvent(System.currentTimeMillis(), "launch", uri.getScheme(), 1, uri.toString());
        }
    }

    void handleUidSwitch(Context context) {
        LogHelper.logger.info(this, "uid switched to %d", uidProvider.getCurrentUid());
    }

    void reportUidChange(Context context, long oldUid) {
        statisApi.reportCountEvent(System.currentTimeMillis(), "uidchange", String.valueOf(oldUid), uidProvider.getCurrentUid(), null);
    }

    void trackUidChange(Context context, long oldUid) {
        LogHelper.logger.debug(this, "track uid change from %d", oldUid);
    }

    void reportEvent(long timestamp, String eventId, String eventValue, Property property) {
        statisApi.reportPropertyEvent(timestamp, eventId, eventValue, property);
    }

    /** The statistics device id, fetched off the calling thread. */
    public void getHdid(Context context, HdidListener listener) {
        TaskExecutor.getInstance().postTask(new HdidFetchTask(this, context, listener));
    }

    public String getHdid(Context context) {
        return HdidUtil.getHdid(context);
    }

    /** The phone's device id (IMEI) from the telephony service; null where there is none or it is not allowed. */
    public String getDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public void reportLogin(long uid) {
        UidMonitor.setUid(uid);
    }

    public void reportTimesEvent(long timestamp, String eventId, String eventType, long value, String extra) {
        TaskExecutor.getInstance().postTask(new ReportContextEventTask(this, timestamp, eventId, eventType, value, extra));
    }

    public void reportMultiParamEvent(long timestamp, String eventId, String param1, String param2, String param3, String param4) {
        TaskExecutor.getInstance().postTask(new ReportMultiParamEventTask(this, timestamp, eventId, param1, param2, param3, param4));
    }

    public void reportEventAsync(String eventId, PropCoreImpl properties) {
        TaskExecutor.getInstance().postTask(new ReportEventAsyncTask(this, eventId, properties));
    }

    public void reportEventSync(String eventId, PropCoreImpl properties) {
        TaskExecutor.getInstance().postTask(new ReportEventSyncTask(this, eventId, properties));
    }

    public void reportEvent(long timestamp, String eventId, String eventValue) {
        TaskExecutor.getInstance().postTask(new ReportLongEventTask(this, timestamp, eventId, eventValue));
    }

    public void reportTimesEvent(long timestamp, String eventId, String eventValue, Property property) {
        TaskExecutor.getInstance().postTask(new ReportPropertyTask(this, timestamp, eventId, eventValue, property));
    }

    public void reportReg(String eventId, String eventType, String eventValue, Map extras) {
        TaskExecutor.getInstance().postTask(new ReportRegisterTask(this, eventId, eventType, eventValue, extras));
    }

    /** One record of fields under the act name (used by the SDKs that report through this one). */
    public void reportStatisticContent(String act, StatisContent content) {
        TaskExecutor.getInstance().postTask(() -> statisApi.reportStatisticContent(act, content));
    }

    /** The result code and duration (ms) of one request event, with extra JSON, as one record. */
    public void reportReturnCode(int code, String event, long durationMs, String extra) {
        StatisContent content = new StatisContent();
        content.put("code", code);
        content.put("event", event);
        content.put("duration", durationMs);
        content.put("extra", extra);
        reportStatisticContent("returncode", content);
    }

    /** Touches from the activities' dispatchTouchEvent (click tracking); this SDK records no touch data. */
    public void onTouchEvent(MotionEvent event) {
    }
}
