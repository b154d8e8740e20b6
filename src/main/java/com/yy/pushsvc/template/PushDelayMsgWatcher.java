/*
 * Polls the push database on its own HandlerThread for a delayed push message and rebroadcasts it
 * to the app once its time is up. Each poll reschedules itself, backing off while the database has
 * nothing; only revertTime brings the interval back to 15 seconds. onStart begins polling, and
 * onStop cancels it and ends the thread.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yy.base.PushConfigAccessor;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

final class PushDelayMsgWatcher {
    private static final String TAG = "PushDelayMsgWatcher";
    /**
     * Polling intervals in seconds; they are converted to milliseconds when posted.
     */
    private static final long MIN_INTERVAL = 15, MAX_INTERVAL = 300;

    private final Handler delayHandler;
    private final Runnable delayRun;
    private final HandlerThread watchThread;
    private final PushDBHelper dbHelper;
    /**
     * volatile because revertTime may write it from another thread while the poll reads it on the
     * watch thread.
     */
    private volatile long watchInterval = MIN_INTERVAL;

    public PushDelayMsgWatcher(final Context ctx) {
        dbHelper = PushDBHelper.getInstance(ctx.getApplicationContext());
        watchThread = new HandlerThread("PushDelayMsgWatcher");
        delayRun = new Runnable() {
            @Override
            public void run() {
                try {
                    PushDBHelper.PushDelayMsg msg = dbHelper.getPushDelayMsg();
                    if (msg != null) {
                        handleDelayMsg(ctx, msg);
                    } else {
                        // 没有延迟消息时逐步加长轮询间隔
                        watchInterval = (watchInterval < MAX_INTERVAL)? (watchInterval*2) : watchInterval;
                        Log.d(TAG, "PopTopPushDelayMsg is null, Wait: " + watchInterval);
                    }
                    // Rescheduling sits inside the try, so an exception during a poll stops
                    // further polls until onStart or revertTime posts the runnable again.
                    delayHandler.postDelayed(this, watchInterval * 1000);
                } catch (Throwable e) {
                    Log.w(TAG, "delayHandle exception:" + Log.getStackTraceString(e));
                }
            }
        };

        // The thread must be started before getLooper, which returns the looper only once the
        // thread is running.
        watchThread.start();
        delayHandler = new Handler(watchThread.getLooper());
    }

    private final void handleDelayMsg(Context context, final PushDBHelper.PushDelayMsg msg) {
        try {
            boolean isTimeUp = PushTimeCalculator.isLastTime(msg.time, System.currentTimeMillis(), PushConfigAccessor.getInstance().getConfig().lastTimeSpan);
            Log.d(TAG, ".watchdog popMsgToShow msgid=" + (msg != null ? String.valueOf(msg.msgid) : "null") + ", isTimeUp=" + isTimeUp);
            // The message is broadcast only when its time is up and the database delete succeeds;
            // otherwise it stays stored and is checked again on the next poll.
            if (!isTimeUp || !dbHelper.delPushDelayMsgFromDB()) {
                return;
            }

            PushLog.inst().log("PushDelayMsgWatcher.watchdog popMsgToShow:" + msg);
            // The broadcast action comes from the app's key, and setPackage limits delivery to
            // this app's own package.
            Intent intent = new Intent(
                    (CommonHelper.getAppKeyStringByAppID(
                            AppPackageUtil.getAppKey(
                                    context.getApplicationContext()
                            )
                    )));
            intent.putExtra("payload", msg.payload.getBytes());
            intent.putExtra("MsgID", msg.msgid);
            intent.putExtra("PushID", msg.pushid);
            intent.putExtra("ChannelType", msg.channel);
            // transType 2 and isNeedShow 1 are the same for every replayed message.
            intent.putExtra("transType", 2);
            intent.putExtra("isNeedShow", 1);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);
        }catch (Throwable ex){
            PushLog.inst().log("PushDelayMsgWatcher,handleDelayMsg ,erro ="+ex);
        }
    }

    public void onStart() {
        if (delayHandler != null) {
            Log.d(TAG, "onStart !!");
            delayHandler.post(delayRun);
        }
    }

    public void onStop() {
        if (delayHandler != null) {
            Log.d(TAG, "onStop !!");
            delayHandler.removeCallbacks(delayRun);
        }

        // quit ends the looper, so later posts are not run; revertTime skips posting once isAlive
        // is false.
        watchThread.quit();
    }

    public void revertTime() {
        try {
            watchInterval = MIN_INTERVAL;
            Log.d(TAG, "revertTime !!");
            // Removing before posting keeps a single poll chain rather than starting a second one
            // beside the already scheduled run.
            if (watchThread != null && delayHandler != null && watchThread.isAlive()) {
                delayHandler.removeCallbacks(delayRun);
                delayHandler.post(delayRun);

            }
        }catch (Throwable ex){
            PushLog.inst().log("PushDelayMsgWatcher,revertTime ,erro ="+ex);
        }
    }
}
