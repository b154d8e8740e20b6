package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.base.PushConfigAccessor;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.keeplive.KeepLive;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Broadcast receiver receiving screen change and user present event
 * 用于接收屏幕相关事件的广播接收器
 *
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "PushScreenChangedReceiver";

    public interface ScreenStateListener {
        void onScreenOff();
        void onScreenOn();
        void onUserPresent();
    }

    /**
     * Static, so listeners are shared by all receiver instances; add ignores null and duplicates.
     */
    private static CopyOnWriteArrayList<ScreenStateListener> listeners = new CopyOnWriteArrayList<ScreenStateListener>();
    private PushDBHelper mDb;
    private interface ScreenStateListenerVisitor {
        void visit(ScreenStateListener lisnter);
    }

    private static PushService mPushService;

    public PushScreenChangedReceiver(Context ctx) {
        createDb(ctx);
    }

    public static void addScreenStateListener(ScreenStateListener listener) {
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    private void createDb(Context ctx) {
        if (mDb == null) {
            mDb = PushDBHelper.getInstance(ctx);
        }
    }

    public static void delScreenStateListener(ScreenStateListener listener) {
        if (listener != null)
            listeners.remove(listener);
    }

    /**
     * 获取intent的Filter
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_USER_PRESENT);
        return screenStateFilter;
    }

    private void iterateSreenStateListener(ScreenStateListenerVisitor visitor) {
        // CopyOnWriteArrayList already iterates over a snapshot; the lock also keeps visits from
        // different threads apart.
        synchronized (listeners) {
            for(ScreenStateListener listener : listeners){
                visitor.visit(listener);
            }
        }
    }

    private void popPushDelayMsgFromDb(final Context ctx) {
        // do not block main thread
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {

                // Runs on the pool, so the DB read and broadcast happen off the receiving thread;
                // it acts only when the delay-show flag is 1.
                int isDelayPopFromDb = PushConfig.getPushConfig().getPushDelayShowFlag(ctx);
                if (isDelayPopFromDb != 1) {
                    return;
                }

                PushDBHelper.PushDelayMsg msgToPopToShow = mDb.getPushDelayMsg();
                if (msgToPopToShow == null) {
                    return;
                }

                // The message is broadcast only if its DB delete succeeds, so a failed delete
                // never shows it.
                if (!mDb.delPushDelayMsgFromDB()) {
                    return;
                }

                PushLog.inst().log(TAG + ".screenStateChange popMsgToShow:" + msgToPopToShow);
                String appKey = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(ctx.getApplicationContext()));
                // The action is the app key string, and setPackage limits delivery to this app.
                Intent intent = new Intent(appKey);
                intent.putExtra("payload", msgToPopToShow.payload.getBytes());
                intent.putExtra("MsgID", msgToPopToShow.msgid);
                intent.putExtra("PushID", msgToPopToShow.pushid);
                intent.putExtra("ChannelType", msgToPopToShow.channel);
                // 补一个transType字段
                intent.putExtra("transType", 2);
                intent.putExtra("isNeedShow", 1);

                intent.setPackage(ctx.getApplicationContext().getPackageName());
                ctx.sendBroadcast(intent);
            }
        });
    }

    public static void setPushService(PushService svc) {
        mPushService = svc;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        createDb(context);

        int type = -1;
        String action = intent.getAction();

        // Throws NullPointerException if the intent has no action.
        switch(action) {
        case Intent.ACTION_SCREEN_ON:
            type = 0;
            break;
        case Intent.ACTION_SCREEN_OFF:
            type = 1;
            break;
        case Intent.ACTION_USER_PRESENT:
            type = 2;
            break;
        default:
            type = -1;
            break;
        }

        switch (type) {
        case 0:
            PushLog.inst().log(TAG + ".onReceive screen on");

            // trigger a quick ping after screen on
            if (mPushService != null) {
                // The quick ping is sent only while the service is in the connected state;
                // otherwise only listeners are told.
                if (mPushService.getState() instanceof StateConnected) {
                    APPing aPing = new APPing();
                    mPushService.getNetworkTransceiver().sendRequest(2, aPing.marshall());
                    mPushService.increaseSendPingTimes();
                }
            }

            iterateSreenStateListener(new ScreenStateListenerVisitor() {
                @Override
                public void visit(ScreenStateListener lisnter) {
                    lisnter.onScreenOn();
                }
            });
            break;
        case 1:
            PushLog.inst().log(TAG + ".onReceive screen off and change ping interval");
            if (mPushService != null) {
                // Resets the ping timer period to the current interval from PushPingMgr when the
                // screen turns off.
                mPushService.screenFromOnToOffChangePingTimerTaskPeriod(PushPingMgr.getInstance().getPingInterval());
            }

            boolean keepAlive = PushConfigAccessor.getInstance().getConfig().onePixelKeepAlive;
            PushReporter.getInstance().reportEvent("report_sreen_off", keepAlive ? "1" : "0");

            if (keepAlive) {
                KeepLive.startOnePixelActivity(context);
            }

            iterateSreenStateListener(new ScreenStateListenerVisitor() {
                @Override
                public void visit(ScreenStateListener lisnter) {
                    lisnter.onScreenOff();
                }
            });
            break;
        case 2:
            PushLog.inst().log(TAG + ".onReceive screen present");
            // try to pop push msg to show
            popPushDelayMsgFromDb(context);

            iterateSreenStateListener(new ScreenStateListenerVisitor() {
                @Override
                public void visit(ScreenStateListener lisnter) {
                    lisnter.onUserPresent();
                }
            });
            break;
        default:
            break;
        }
    }
}
