/*
 * Delivers user info to UserCallbacks when IM user-info events (message 10015) arrive. Each
 * event's records are turned into uids and posted to the main thread. For each uid that
 * IChannelUserManager lists as online, the callbacks waiting on that uid are taken out and called.
 * Callbacks are kept in a WeakHashMap, so a callback not referenced elsewhere can drop out without
 * being called. The handler is registered in the constructor.
 */
package com.garvato.business.task;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.LoginEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class RequestUserManager {
    /**
     * Key lookup uses each callback's equals, so equal callbacks share one entry.
     */
    private Map<UserCallback, Long> callbacksByUid;
    private ScheduleTaskHandler handler;

    private Object lock = new Object();
    private final YYHandlerMgr handlerMgr;
    private Set<Long> pendingUids;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible so NotifyUserListenersRunnable can look users up on the main thread.
     */
    IChannelUserManager userService;

    public RequestUserManager(YYHandlerMgr mgr) {
        this.handlerMgr = mgr;
        this.handler = new ScheduleTaskHandler();
        callbacksByUid = new WeakHashMap<>();
        pendingUids = new TreeSet<>();
        userService = CoreManager.getCore(IChannelUserManager.class);
        this.handlerMgr.add(this.handler);
    }

    /**
     * Drops every waiting callback; the handler stays registered.
     */
    public void clearCallbacks() {
        callbacksByUid.clear();
    }


    final class ScheduleTaskHandler extends YYHandler {
        ScheduleTaskHandler() {
            super(ScheduledTask.getInstance().getLooper());
        }

        /**
         * Runs on the ScheduledTask looper. Each record's "id" value is read as bytes, made into a
         * String and parsed with StringUtils.safeParseLong; null records are skipped.
         */
        @MessageHandler(message = 10015)
        public void onIMUInfo(LoginEvent.ETIMUInfoKeyVal event) {
            if (event == null) {
                MLog.error("RequestUserManager", "onIMUInfo got null");
                return;
            }
            if (FP.empty(event.uinfos)) {
                MLog.info("RequestUserManager", "onUInfo got uid empty");
                return;
            }
            List<Long> resUids = new ArrayList<>();
            for (LoginEvent.IMUInfo info : event.uinfos) {
                if (info == null) continue;
                Long uid = StringUtils.safeParseLong(new String(info.getStrVal("id")));
                resUids.add(uid);
            }
            notifyUsers(resUids);
        }
    }


    /**
     * A null list is logged and dropped; otherwise the uids are handled on the main thread.
     */
    private void notifyUsers(List<Long> uids) {
        if (uids == null) {
            MLog.info("RequestUserManager", "responseRunning but null");
            return;
        }
        mainHandler.post(new NotifyUserListenersRunnable(this, uids));
    }

    /**
     * Also removes uid from pendingUids. Matching callbacks are collected before removal so the
     * map is not changed while iterated. An empty map returns Collections.emptyList(), which
     * callers cannot add to.
     */
    List<UserCallback> takeCallbacksByUid(long uid) {
        synchronized (lock) {
            pendingUids.remove(uid);
            if (callbacksByUid.isEmpty()) {
                return Collections.emptyList();
            }
            List<UserCallback> callbacks = new ArrayList<>();
            for (Map.Entry<UserCallback, Long> entry : callbacksByUid.entrySet()) {
                Long id = entry.getValue();
                if (id != null && id == uid) {
                    callbacks.add(entry.getKey());
                }
            }
            for (UserCallback callback : callbacks) {
                if (callback == null) continue;
                callbacksByUid.remove(callback);
            }
            return callbacks;
        }

    }

}
