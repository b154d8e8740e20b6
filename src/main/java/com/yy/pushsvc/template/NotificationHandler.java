/*
 * Decides when a notification whose images load asynchronously is posted, driven by callbacks from
 * image targets. Placeholder loads count toward a fallback, which queues the notification in
 * delayNotificationMap and posts it after a delay. Once every image has completed, a 500 ms
 * message posts the finished notification, cancels any pending fallback and clears the queued
 * entry. Both paths run on a main-looper Handler, so posting happens on the UI thread whichever
 * thread reports progress.
 */
package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationHandler {

    Notification notification;
    int maxImgCount;
    Context context;
    int notificationId;
    /**
     * Placeholder loads and finished image loads are counted separately; atomics let image
     * callbacks arrive from any thread.
     */
    AtomicInteger loadStartCount = new AtomicInteger();
    AtomicInteger complateCount = new AtomicInteger();
    List<YYPushImageTarget> imgList;
    /**
     * Holds notifications waiting for a fallback post, keyed by notification ID; an entry means a
     * SHOW_DEFAULT message is pending.
     */
    private ConcurrentHashMap<Integer, Notification> delayNotificationMap = new ConcurrentHashMap<>();
    private Handler mainHandler;
    private static final  int  SHOW_DEFAULT = 1;
    private static final  int  SHOW_TARGET = 2;

    public NotificationHandler(Context mContext, List<YYPushImageTarget> imgList,int notificationId,Notification notification) {
        this.notificationId = notificationId;
        // With a null list maxImgCount is 0, so addComplate's count, which starts at 1, never
        // matches it, and only the placeholder path can post.
        this.maxImgCount = imgList != null ? imgList.size() : 0;
        this.notification = notification;
        this.context = mContext;
        this.imgList = imgList;
        mainHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SHOW_DEFAULT:
                        // remove both reads and clears the entry, so a fallback already consumed
                        // by SHOW_TARGET posts nothing.
                        Notification redNoficication = delayNotificationMap.remove(notificationId);
                        if (redNoficication != null) {
                            PushLog.inst().log("showNotificationDelay// nid=" + notificationId);
                            NotificationUtil.cancleNotification(context,notificationId);
                            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            mNotificationManager.notify(notificationId, redNoficication);
                        }
                        break;
                    // SHOW_TARGET always posts the notification given to the constructor, not the
                    // one passed to showNotificationDelay.
                    case SHOW_TARGET :
                        PushLog.inst().log("showTargetotificationDelay// nid="+notificationId);
                        // Dropping the pending fallback and its map entry keeps the placeholder
                        // version from later replacing the finished one.
                        mainHandler.removeMessages(SHOW_DEFAULT);
                        NotificationUtil.cancleNotification(context,notificationId);
                        delayNotificationMap.remove(notificationId);
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.notify(notificationId, notification);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void addComplate(boolean successImg,String imgUrl){
        try {
            int currComplateCount = complateCount.incrementAndGet();
            PushLog.inst().log("NotificationHandler//addComplate(),count=" + currComplateCount + "," +
                    "maxImgCount=" + maxImgCount + ",url=" + imgUrl + ",issuccess=" + successImg);
            // Posting happens only when the count equals maxImgCount exactly, so calls beyond it
            // do nothing; failed loads count as completions too.
            if (currComplateCount == maxImgCount) {
                showNotificationDelay(notificationId, notification, 500, true);
            }
        }catch (Throwable ex){
            PushLog.inst().log("NotificationHandler,addComplate ,erro ="+ex);
        }
    }

    public void  loadPlaceholder(int startNoficationId,Drawable placeholder){
        if(notificationId == startNoficationId ) {
            // Only callbacks for this handler's notification count. Once the count reaches
            // maxImgCount, the delay is 1000 ms times the count; for example, 3 images give a 3000
            // ms fallback.
            int currStartCount = loadStartCount.incrementAndGet();
            if (currStartCount >= maxImgCount) {
                showNotificationDelay(startNoficationId, notification, 1000 * currStartCount, false);
            }
        }
    }

    public void showNotificationDelay(int notificationId, final Notification notification,long delaryTime,boolean isShowTarget) {
        try {
            PushLog.inst().log("NotificationHandler//showNotificationDelay//notificationId=" + notificationId +
                    ",delayMillis=" + delaryTime + ",showCurrent = " + isShowTarget);
            if (isShowTarget) {
                mainHandler.sendEmptyMessageDelayed(SHOW_TARGET, delaryTime);
            } else {
                PushLog.inst().log("NotificationHandler//containsKey=" +
                        delayNotificationMap.containsKey(notificationId));
                // Only the first request per ID is queued; later ones are ignored while the first
                // is still waiting.
                if (!delayNotificationMap.containsKey(notificationId)) {
                    delayNotificationMap.put(notificationId, notification);
                    mainHandler.sendEmptyMessageDelayed(SHOW_DEFAULT, delaryTime);
                }
            }
        }catch (Throwable ex){
            PushLog.inst().log("NotificationHandler,showNotificationDelay ,erro ="+ex);
        }
    }
}
