/*
 * Runs a daily local-push loop on its own HandlerThread. The constructor prepares the store and
 * thread, and onStart loads stored pushes asynchronously; when any exist, it registers a
 * time-change receiver and posts mLoopCheckTask. Each run of that task weighs the first-run time,
 * the last show time, the configured HH:mm-HH:mm window and the store's receive-count check, then
 * either broadcasts one randomly chosen cached push or reposts itself for later. A system clock
 * change cancels the pending run and reposts it after one second, and onStop unregisters the
 * receiver and removes pending runs.
 */
package com.yy.pushsvc.localpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushDBHelper.PushLocalPush;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import tv.athena.util.time.TimeUtils;

public final class LocalPushWatchTask {
    private static final String TAG = "LocalPushWatchTask";
    /**
     * 30 minutes: the retry interval when the show conditions are not met, and the floor for the
     * wait once today already counts as handled.
     */
    private static final long DEFAULT_DELAY_TIME = 30 * 60 * 1000L;
    /**
     * One minute, the shortest delay handleUnOpen schedules while waiting outside the show window.
     */
    private static final long MIN_DELAY = 60 * 1000L;
    private Context mContext;
    private AsyncLocalPushStore store;
    private final HandlerThread mHandleThread;
    private final Handler mHandler;

    /**
     * The HandlerThread is started before the Handler is built because getLooper needs a running
     * thread, and every loop run executes on that thread. The flag is handed to the store and
     * reported as "1" or "0".
     */
    public LocalPushWatchTask(Context context, boolean isCloseNotcyPush) {
        mContext = context;
        mHandleThread = new HandlerThread("localPushTask");
        mHandleThread.start();
        mHandler = new Handler(mHandleThread.getLooper());
        store = new AsyncLocalPushStore();
        store.setReqestValue(context, isCloseNotcyPush);
        PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(), "localPushInit", isCloseNotcyPush ? "1" : "0");
    }

    /**
     * parse showTime ,get action current timerange
     *
     * @param showTime HH:mm-HH:mm
     * @return [0] start ~ [1] end, or null if showTime is invalid
     */
    private long[] getActionTimeRange(String showTime) {
        try {
            // For example, "09:00-21:30" splits into "09:00" and "21:30", and each half must then
            // split into exactly an hour and a minute.
            String[] timerange = showTime.split("-");  //  HH:mm-HH:mm
            if (timerange == null || timerange.length != 2) {
                throw new Exception("showTime params invalide:" + showTime);
            }
            String[] sh = timerange[0].split(":");
            String[] eh = timerange[1].split(":");
            if (sh == null || sh.length != 2 || eh == null || eh.length != 2) {
                throw new Exception("showTime params hm invalide!");
            }
            // Both ends are set on today's date in local time, so "09:00-21:30" yields today
            // 09:00:00 and today 21:30:00. The milliseconds of now are left unchanged.
            long now = System.currentTimeMillis();
            PushLog.inst().log("LocalPushWatchTask- getActionTimeRange: now=" + TimeUtil.millsecToDate(now));
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(now);
            startCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(sh[0]));
            startCal.set(Calendar.MINUTE, Integer.valueOf(sh[1]));
            startCal.set(Calendar.SECOND, 0);
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(now);
            endCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(eh[0]));
            endCal.set(Calendar.MINUTE, Integer.valueOf(eh[1]));
            endCal.set(Calendar.SECOND, 0);
            PushLog.inst().log("LocalPushWatchTask- getActionTimeRange: [%s-%s]", TimeUtil.millsecToDate(startCal.getTimeInMillis()), TimeUtil.millsecToDate(endCal.getTimeInMillis()));
            return new long[]{startCal.getTimeInMillis(), endCal.getTimeInMillis()};
        } catch (Throwable e) {
            PushLog.inst().log("LocalPushWatchTask- getActionTimeRange: " + Log.getStackTraceString(e));
        }
        return null;
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        mContext.registerReceiver(receiver, filter);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
                return;
            }

            if (store == null) {
                return;
            }
            // Without a loaded cache there is nothing to show, so a clock change arriving before
            // any pushes are loaded is ignored.
            if (store.getCache() == null) return;
            PushLog.inst().log("LocalPushWatchTask- onReceive: TimeChange!");
            //remove repeat task
            mHandler.removeCallbacks(mLoopCheckTask);
            // The rerun recomputes today's window and the already-shown-today check against the
            // new clock; removing the pending run first keeps only one run queued.
            mHandler.postDelayed(mLoopCheckTask, 1 * 1000L);
        }
    };

    /**
     * Sends a locally generated push message to the app as a broadcast and reports it.
     *
     * @param localPush the local push to show
     */
    private void showLocalPush(PushLocalPush localPush) {
        try {
            // The broadcast action is derived from the app key, and setPackage limits delivery to
            // this app's own package.
            int appId = AppPackageUtil.getAppKey(mContext);
            long now = System.currentTimeMillis();
            Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(appId));
            intent.putExtra("payload", localPush.payload.getBytes());
            // The current time serves as the message id and is also saved below as the last show
            // time, which makes run() treat today as handled.
            intent.putExtra("MsgID", now);
            // If pushId is not numeric, parseLong throws before anything is sent, and the catch
            // only logs it, so no show time is saved.
            intent.putExtra("PushID", Long.parseLong(localPush.pushId));
            intent.putExtra("ChannelType", 257);
            intent.putExtra("transType", 2);
            intent.putExtra("isNeedShow", 1);
            intent.setPackage(mContext.getApplicationContext().getPackageName());
            mContext.sendBroadcast(intent);
            store.saveLastShowTime(now);
            Property property = new Property();
            property.putString("msgid", String.valueOf(now));
            property.putString("pushid", String.valueOf(localPush.pushId));
            PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushMessageArrived", "local", property);
            PushReporter.getInstance().reportEvent("localPushArrive", localPush.pushId, String.valueOf(now));
        } catch (Throwable e) {
            PushLog.inst().log("LocalPushWatchTask- showLocalPush: " + Log.getStackTraceString(e));
        }
    }

    private void unRegister() {
        try {
            // Android throws when the receiver was never registered, for example when onStart
            // found no pushes; that exception is caught and logged.
            mContext.unregisterReceiver(receiver);
        } catch (Throwable e) {
            Log.e(TAG, "unRegister: ", e);
        }
    }

    private final Runnable mLoopCheckTask = new Runnable() {
        /**
         * Delay from now until the next early morning.
         */
        private long getNextDelay() {
            // Taking the absolute difference keeps the delay from being negative whatever TimeUtil
            // returns for the next early morning.
            Date today = new Date();
            Date tomorrow = TimeUtil.nextEarlyMorning(new Date());
            long tomoorow = tomorrow.getTime();
            return Math.abs(tomoorow - today.getTime());
        }

        private void handleOpened() {
            PushLog.inst().log("LocalPushWatchTask- handleOpened: Toady Has Run/Show");
            // Waits until the next early morning, or 30 minutes if that moment is closer.
            mHandler.postDelayed(this, Math.max(DEFAULT_DELAY_TIME, getNextDelay()));
        }

        private void handleUnOpen() {
            List<PushLocalPush> cache = new ArrayList<>();
            long[] timeRange = getActionTimeRange(store.getShowTime());
            Date now = TimeUtil.nowDate();
            boolean satify = false;
            // The conditions short-circuit, so cache is replaced by the store's cache only after
            // the window parses and today's receive-count check (early morning to next early
            // morning) passes; otherwise it stays an empty list.
            if (timeRange != null && timeRange.length == 2 && store.isSatifyRecvCount(TimeUtil.earlyMorning(now).getTime(), TimeUtil.nextEarlyMorning(now).getTime()) && !(cache = store.getCache()).isEmpty()) {
                satify = true;
            }
            if (satify && now.getTime() >= timeRange[0] && now.getTime() <= timeRange[1]) {
                //show
                PushLocalPush showLocalPush = cache.get(new Random().nextInt(cache.size()) % cache.size());
                PushLog.inst().log("LocalPushWatchTask- handleUnOpen: showLocalPush=" + showLocalPush);
                showLocalPush(showLocalPush);
                //wait until tomorrow before checking again
                mHandler.postDelayed(this, Math.max(1 * 60 * 60 * 1000L, TimeUtil.tomorrow(now).getTime() - now.getTime()));
            } else if (satify) {
                // Outside the window, a run before the start waits start minus now; for example,
                // 08:00 against a 09:00 start gives 3,600,000 ms. After the end it uses
                // TimeUtil.compareInterval from today's start to now, and the result is never
                // below one minute.
                long delay = Math.max(now.getTime() < timeRange[0] ? Math.abs(timeRange[0] - now.getTime()) : now.getTime() > timeRange[1] ? TimeUtil.compareInterval(new Date(timeRange[0]), now) : MIN_DELAY, MIN_DELAY);
                PushLog.inst().log("LocalPushWatchTask- handleUnOpen: continue delay:" + delay);
                mHandler.postDelayed(this, delay);
            } else {
                PushLog.inst().log("LocalPushWatchTask- handleUnOpen: continue delay: 30min");
                //continue after 30 minutes
                mHandler.postDelayed(this, DEFAULT_DELAY_TIME);
            }
        }

        @Override
        public void run() {
            if (mContext == null) {
                PushLog.inst().log("LoopCheckTask: mContext is null");
                return;
            }
            try {
                //app run in hms/xiaomi/oppo/meizu, return
                if (AppPackageUtil.isHuawei() || AppPackageUtil.isMeizu(mContext) || AppPackageUtil.isOppo() || AppPackageUtil.isMiUi()) {
                    PushLog.inst().log("LocalPushWatchTask- LoopCheckTask: UnSupport hms/xiaomi/oppo/meizu");
                    // Returning here posts no further run, so on these devices the loop stops
                    // until a time change or onStart posts it again.
                    return;
                }
                boolean isBackggroud = AppStateTracker.isAppOnBackground();
                PushLog.inst().log("LocalPushWatchTask- LoopCheckTask: isBackggroud=" + isBackggroud);
                long firstTime = PushConfig.getPushConfig().getAppFirstRunTime(mContext);
                PushLog.inst().log("LocalPushWatchTask- LoopCheckTask: firstRunTime=" + TimeUtil.millsecToDate(firstTime));
                long lastShowTime = store.getLastShowTime();
                // Today counts as handled if the app was first run today or a local push was
                // already shown today; either way nothing is shown in this run.
                boolean hasOpened = TimeUtils.isToday(firstTime) || TimeUtils.isToday(lastShowTime);
                if (hasOpened) {
                    handleOpened();
                    return;
                }
                handleUnOpen();
            } catch (Throwable e) {
                Log.e(TAG, "mLoopCheckTask: ", e);
            }
        }
    };

    /**
     * Throws when no context was given. Otherwise the load result arrives in the callback, and
     * only a non-empty result registers the receiver and starts the loop one second later, after
     * removing any pending run so two loops never overlap.
     */
    public void onStart() throws Exception {
        if (mContext == null) {
            throw new Exception("Context is Null");
        }
        store.asynGetLocalPush(new AsyncLocalPushStore.Callback() {

            @Override
            public void onFinish(List<PushLocalPush> datas) {
                Log.d(TAG, "asynGetLocalPush: " + datas);
                if (datas == null || datas.size() == 0) {
                    return;
                }
                //register Broadcast
                register();
                //remove repeat task
                mHandler.removeCallbacks(mLoopCheckTask);
                mHandler.postDelayed(mLoopCheckTask, 1 * 1000L);
            }
        });
    }

    public void onStop() {
        //unregister
        unRegister();
        if (mHandler != null) {
            mHandler.removeCallbacks(mLoopCheckTask);
        }
    }

}
