/*
 * Process-wide singleton that stores the last joined channel as JSON in preferences and runs a
 * self-rescheduling check loop on ScheduledTask. Unless forced, each pass requires a saved record
 * younger than five minutes by elapsed realtime. It then looks for the main process among running
 * app processes and, if that process is absent, schedules a foreground start of KeepAliveService
 * 100 ms later. The loop reposts itself every two seconds until stopKeepAlive removes it or an
 * unforced pass finds no usable record.
 */
package com.garvato.business.gamevoice.keepalive;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.List;

public class ChannelKeepAliveHelper {

    public static final String ACTION = "com.almefen.zhuiyin.action.MAIN_PROCESS";

    public static final String MAIN_PROCESS_STATUS = "MAIN_PROCESS_STATUS";

    private static final String PROCESS_NAME_MAIN = "com.almefen.zhuiyin";

    public static final String PROCESS_NAME = "process_name";

    private static final String RECORD_KEY = "channel_record";

    private static ChannelKeepAliveHelper sInstance = new ChannelKeepAliveHelper();

    private static final long MAX_RESTORE_INTERVAL = 5 * 60 * 1000; // 允许恢复的最大时间间距 5min

    /**
     * Delay between passes. A pass reposts itself with this delay only when it gets past the
     * restore check.
     */
    private static long checkIntervalMs = 2000;

    /**
     * Created lazily once and then reused. It keeps the context from the first startKeepAlive
     * call, and contexts passed in later calls are ignored.
     */
    private KeepAliveTask keepAliveTask;

    private StartServiceTask startServiceTask;

    private ChannelKeepAliveHelper() {
    }

    public static ChannelKeepAliveHelper getInstance() {
        return sInstance;
    }

    /**
     * Starts KeepAliveService through the version-aware helper. Exceptions are logged and
     * swallowed, so the loop's own rescheduling is unaffected.
     */
    private class StartServiceTask implements Runnable {

        Context context;

        public StartServiceTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            onBeforeStartService(context);
            MLog.debug("ChannelKeepAliveHelper", "startService KeepAliveService");
            try {
                Intent intent = new Intent(context, KeepAliveService.class);
                intent.setAction("active");
                NotificationChannelHelper.startServiceCompat(context, new Intent(context, KeepAliveService.class));
            } catch (Exception e) {
                MLog.error(this, "start service throw exception %s..", e);
            }
        }
    }

    /**
     * Reads the persisted record anew on each call rather than caching it.
     */
    private boolean shouldRestoreChannel() {
        ChannelRecord record = ChannelKeepAliveHelper.getInstance().loadRecord();
        return record != null && ChannelKeepAliveHelper.getInstance().isWithinRestoreWindow(record);
    }

    private class KeepAliveTask implements Runnable {

        Context context;

        /**
         * Volatile so a value set by startKeepAlive is visible to run on whichever thread
         * ScheduledTask uses.
         */
        volatile boolean forced;

        public KeepAliveTask(Context context) {
            this.context = context;
        }

        public void setForced(boolean forced) {
            this.forced = forced;
        }

        @Override
        public void run() {
            boolean shouldStart = true;
            // A forced pass skips the record check. Otherwise a missing or expired record ends the
            // loop, because the early return skips the reschedule at the end.
            if (!forced && !shouldRestoreChannel()) {
                shouldStart = false;
            }

            if (!shouldStart) {
                MLog.info("ChannelKeepAliveHelper", "shouldStartChannelProcess false");
                return;
            }

            boolean alive = isChannelProcessAlive(context);
            if (!alive) {
                if (startServiceTask == null) {
                    startServiceTask = new StartServiceTask(context);
                }
                // The single StartServiceTask instance is reused across passes.
                ScheduledTask.getInstance().scheduledDelayed(startServiceTask, 100);
            } else {
                MLog.debug("ChannelKeepAliveHelper", "ChannelProcess is alive.");
            }

            ScheduledTask.getInstance().scheduledDelayed(this, checkIntervalMs);
        }
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise whatever the
     * parser yields is returned.
     */
    public ChannelRecord loadRecord() {
        String json = ChannelRecordPrefs.instance().getString(RECORD_KEY, "");
        if (!StringUtils.isEmpty(json)) {
            return JsonParser.parseJsonObject(json, ChannelRecord.class);
        }
        return null;
    }

    /**
     * Only cancels pending runs. keepAliveTask and its forced flag are kept, so the next
     * startKeepAlive reuses them.
     */
    public synchronized void stopKeepAlive() {
        MLog.info("ChannelKeepAliveHelper", "stopKeepAlive");
        if (keepAliveTask != null) {
            ScheduledTask.getInstance().removeCallbacks(keepAliveTask);
        }
    }

    public void saveRecord(ChannelRecord record) {
        if (record == null) {
            return;
        }
        MLog.info("ChannelKeepAliveHelper", "saveRecord record:%s", record);
        ChannelRecordPrefs.instance().putString(RECORD_KEY, JsonParser.toJson(record));
    }

    public synchronized void startKeepAlive(Context context, boolean force) {
        MLog.info("ChannelKeepAliveHelper", "startKeepAlive force:%b", force);
        if (keepAliveTask == null) {
            keepAliveTask = new KeepAliveTask(context);
        }
        // The flag governs every later pass of the loop, not only this one, until the next
        // startKeepAlive call changes it.
        keepAliveTask.setForced(force);
        ScheduledTask.getInstance().scheduledDelayed(keepAliveTask, 0);
    }

    public void clearRecord() {
        MLog.info("ChannelKeepAliveHelper", "clearRecord");
        ChannelRecordPrefs.instance().remove(RECORD_KEY);
    }

    public boolean isWithinRestoreWindow(ChannelRecord info) {
        if (info == null) {
            return false;
        }

        long timeInterval = SystemClock.elapsedRealtime() - info.joinTime;
        // Example: joined at 10000 ms and now at 250000 ms gives 240000 ms, inside the 300000 ms
        // limit. 400000 ms later it would exceed the limit and be rejected.
        if (timeInterval < 0 || timeInterval > MAX_RESTORE_INTERVAL) {
            MLog.info("ChannelKeepAliveHelper", "over the max restore time interval. %d", timeInterval);
            return false;
        }

        MLog.debug("ChannelKeepAliveHelper", "cur time in max restore time interval, should restore channel.");
        return true;
    }

    /**
     * Alive means some running process reported by ActivityManager has a name exactly equal to
     * PROCESS_NAME_MAIN.
     */
    private boolean isChannelProcessAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : pids) {
            if (PROCESS_NAME_MAIN.equals(process.processName)) {
                return true;
            }
        }

        return false;
    }

    private void onBeforeStartService(Context context) {

    }
}
