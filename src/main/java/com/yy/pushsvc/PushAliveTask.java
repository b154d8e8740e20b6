/*
 * Reports every five minutes whether the app is in the foreground or background, from a background
 * HandlerThread. The thread and handler are static, so the most recently constructed instance owns
 * them. startTask queues the first report, each report queues the next one, and stopTask removes
 * any pending report. When the foreground state changes, the shared state in PushService is
 * updated and a new sub-session id is made before reporting.
 */
package com.yy.pushsvc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

class PushAliveTask {
    private static final String TAG = "PushAliveTask";
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final int DelayTime = 5 * 60 * 1000;
    private static final int StartFlag = 1;

    private static HandlerThread reportAliveThread = null;
    private static Handler reportAliveHandler = null;

    private PushService context = null;

    public PushAliveTask(PushService context) {
        this.context = context;
        createTask();
    }

    /**
     * Starts a new thread and replaces the static handler; a thread created earlier is not stopped
     * here.
     */
    private void createTask() {
        reportAliveThread = new HandlerThread("reportAliveThread");
        reportAliveThread.start();
        reportAliveHandler = new Handler(reportAliveThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == StartFlag) {
                    try {
                        boolean isAppInFront = AppPackageUtil.isAppInFrontground(context.getApplicationContext(), context.getApplicationContext().getPackageName());
                        // 0 means foreground and 1 means background.
                        int state = isAppInFront ? 0 : 1;

                        // A new sub-session id is made only when the state flips, for example from
                        // 0 to 1.
                        if(PushService.mLastActivityState != state) {
                            PushService.mLastActivityState = state;

                            context.makeSubSessionid();
                        }

                        String originId = PushService.AliveSessionID;
                        Log.d(TAG, "reportAlive: isInFront=" + isAppInFront + ",sid=" + originId + ",subsid:" + PushService.mLastSubSessionid);

                        // After reporting, the handler re-posts itself to keep the chain going. If
                        // anything in this block throws, the re-post is skipped and reports stop
                        // until startTask runs again.
                        PushReporter.getInstance().reportAliveEvent(!isAppInFront, PushService.AliveSessionID,
                                PushService.mLastSubSessionid, PushService.mLastActivityState,
                                PushService.mLastActivityState, true);
                        // 发送延时消息
                        msg.getTarget().sendEmptyMessageDelayed(StartFlag, DelayTime);
                    } catch (Throwable t) {
                        PushLog.inst().log(TAG + "- reportAliveRunable: " + Log.getStackTraceString(t));
                    }
                }
            }
        };
    }

    /**
     * Recreates the thread if it was never started or has died. Each call queues one more message,
     * so two calls without stopTask between them leave two report chains running.
     */
    public void startTask() {
        if (reportAliveThread == null || !reportAliveThread.isAlive())
            createTask();

        reportAliveHandler.sendEmptyMessageDelayed(StartFlag, DelayTime);
        PushLog.inst().log(TAG + "- startTask sid:" + PushService.AliveSessionID + ",subsid:" + PushService.mLastSubSessionid);
    }

    /**
     * Only pending messages are removed; the thread itself keeps running.
     */
    public void stopTask() {
        PushLog.inst().log(TAG + "- stopTask sid:" + PushService.AliveSessionID + ",subsid:" + PushService.mLastSubSessionid);

        if (reportAliveHandler != null)
            reportAliveHandler.removeMessages(StartFlag);
    }
}
