/*
 * Runs the periodic statistic upload: a command on the shared ScheduledTask asks
 * StatisticDataContainer for a JSON report tagged with a fresh context, posts it as a form field
 * to reportUrl, and reschedules itself. The HTTP outcome returns to the container through that
 * same context, removing sent models on success and releasing them on failure. It also keeps one
 * instance per registered model class, fetched with get.
 */
package com.yy.mobile.statistic;

import android.os.SystemClock;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpPostFormRequestBuilder;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatisticService {

    private static final String TAG = StatisticService.class.getName();

    private Map<Class<? extends StatisticDataModelBase>, StatisticDataModelBase> map;

    private AbstractReportProperty reportProperty;
    private ScheduledTask reportTask;
    private Runnable reportCommand;

    /**
     * Two minutes, used both for the first delay after start and between rounds.
     */
    private static final long INTERVAL = TimeUtils.MINUTES.toMillis(2);
    private String reportUrl;
    private static StatisticService mInstance;

    private StatisticService() {
        map = new HashMap<>();
        init();
    }

    public synchronized static StatisticService instance() {
        if (mInstance == null) {
            mInstance = new StatisticService();
        }
        return mInstance;
    }

    /**
     * A null context is ignored because the container matches models by reference to it.
     */
    private void onPostFail(final Object context) {
        if (context == null) {
            return;
        }
        StatisticDataContainer.instance().onReportFail(context);
    }

    private void onPostSuc(final Object context) {
        if (context == null) {
            return;
        }
        StatisticDataContainer.instance().onReportSuc(context);
    }

    private void postData(final Object context, final String jsonData) {
        // A null report is dropped without touching the container.
        if (jsonData == null) {
            return;
        }
        // A missing context or upload address fails the batch right away, so its models become
        // eligible for the next round.
        if (context == null || FP.empty(reportUrl) || FP.empty(jsonData)) {
            MLog.error(TAG, "postData error! context = " + context + ", reportUrl = " + reportUrl + ", jsonData = " + jsonData);
            onPostFail(context);
            return;
        }
        Map<String, String> form = new HashMap<String, String>();
        form.put("yy_mobile_stat", jsonData);
        MLog.debug(TAG, "postData, yy_mobile_stat : " + jsonData);
        HttpPostFormRequestBuilder requestBuilder = HttpManager.getInstance().post().url(reportUrl);

        // The callback captures the same context object, so onResponse and onError hand back
        // exactly what getAsJson stored on the models.
        requestBuilder.form(form).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MLog.error(TAG, "postData failed! " + e.toString());
                onPostFail(context);
            }

            @Override
            public void onResponse(String response) {
                MLog.debug(TAG, "postData succeed! " + response);
                onPostSuc(context);
            }
        });

    }

    /**
     * Returns null for a class that was never registered or whose instance could not be created.
     */
    public <T extends StatisticDataModelBase> T get(Class<T> cls) {
        return (T) map.get(cls);
    }

    public void init() {
        map = new HashMap<>();
        reportTask = ScheduledTask.getInstance();
        reportCommand = new Runnable() {
            @Override
            public void run() {
                // The boxed elapsed time serves only as a per-round identity token; the container
                // compares it by reference.
                Long reportContext = SystemClock.elapsedRealtime();
                String jsonData = StatisticDataContainer.instance().getAsJson(reportContext, reportProperty);
                if (!FP.empty(jsonData)) {
                    postData(reportContext, jsonData);
                }

                // Rescheduling at the end of every run, even with nothing to send, keeps the
                // two-minute cycle going until stop removes it.
                reportTask.scheduledDelayed(this, INTERVAL);
            }

        };
        start();

    }

    public void register(Class<? extends StatisticDataModelBase>... classList) {
        if (classList != null) {
            for (Class<? extends StatisticDataModelBase> cls : classList) {
                try {
                    // Each class needs a public no-argument constructor; a class that fails is
                    // logged and skipped while the rest still register, and registering a class
                    // again replaces its earlier instance.
                    map.put(cls, cls.newInstance());
                } catch (Exception e) {
                    MLog.error(TAG, "register  " + e.toString());
                }
            }

        }
    }

    public void setReportProperty(AbstractReportProperty reportProperty) {
        this.reportProperty = reportProperty;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void start() {
        reportTask.scheduledDelayed(reportCommand, INTERVAL);
    }

    public void stop() {
        reportTask.removeCallbacks(reportCommand);
    }
}
