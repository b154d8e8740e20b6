/*
 * Batches user-info lookups for one channel sid. addCallback records each callback's uid and
 * queues uids not yet pending, which starts a RoleBatchDispatcher that runs every second. The
 * dispatcher turns the queue into SpecificRolesRequest tasks started on the shared executor.
 * Replies arrive as message 20012 on ScheduleTaskHandler and are matched to their task by context
 * id. The users are then forwarded to IChannelUserManager, cleared from the pending collections
 * and handed to callbacks on the main thread. An empty reply resends its task while retries
 * remain; otherwise its uids are dropped.
 */
package com.garvato.business.task;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.SessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RequestRoleManager {
    private long sid;
    private final ISession session;
    /**
     * Maps each registered callback to its uid. One uid can have several callbacks, and a callback
     * leaves the map once takeCallbacksByUid hands it out.
     */
    private Map<UserCallback, Long> callbackUids;
    /**
     * Uids awaiting a reply, whether still queued or already sent. It stops a uid being queued
     * twice, and when it is empty submitTask stops the scheduler.
     */
    private Set<Long> pendingUids;
    /**
     * Uids not yet put into a request, in the order they were added. RoleBatchDispatcher drains it
     * from the head.
     */
    List<Long> pendingQueue;
    /**
     * Uids copied into a request and not yet answered or dropped.
     */
    List<Long> sentUids;
    /**
     * True while a scheduler is running, so startSchedule does not create a second one.
     */
    private boolean scheduled;
    private ScheduledExecutorService scheduler;
    private Runnable dispatchRunnable = new RoleBatchDispatcher(this);
    private ExecutorService executor;
    private final YYHandlerMgr handlerMgr;
    private ScheduleTaskHandler handler;

    /**
     * Monitor for callbackUids and the uid collections. RoleBatchDispatcher synchronizes on the
     * same object.
     */
    Object lock = new Object();
    /**
     * Requests sent and awaiting a reply. findTaskByContext removes a task when its reply arrives,
     * and the retry path adds it back.
     */
    List<BaseRequest> runningTasks = new ArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The handler is registered before the constructor returns, so replies can arrive immediately.
     * unregister undoes this.
     */
    public RequestRoleManager(long sid, ISession session, YYHandlerMgr handlerMgr) {
        this.sid = sid;
        this.handler = new ScheduleTaskHandler();
        this.session = session;
        this.handlerMgr = handlerMgr;
        callbackUids = new HashMap<>();
        pendingUids = new TreeSet<>();
        pendingQueue = new ArrayList<>();
        sentUids = new ArrayList<>();
        executor = TaskExecutors.getExecutor();
        this.register();
    }

    /**
     * A callback already present is removed first, which also drops its uid from every pending
     * collection, so re-adding it queues the uid again. A uid is queued only if not already
     * pending. Example: two callbacks for uid 7 queue 7 once, and the single reply reaches both.
     */
    public void addCallback(UserCallback callback) {
        synchronized (lock) {
            if (callbackUids.containsKey(callback)) {
                removeCallback(callback);
            }
            long uid = callback.getUserId();
            callbackUids.put(callback, uid);
            if (!pendingUids.contains(uid)) {
                pendingUids.add(uid);
                pendingQueue.add(uid);
                startSchedule();
            }
        }
    }

    private void removeCallback(UserCallback callback) {
        final long uid = callback.getUserId();
        callbackUids.remove(callback);
        removeUid(uid);
        MLog.info("RequestRoleManager", "cancel view ");
    }

    /**
     * A long cannot narrow to int, so each call boxes uid and resolves to remove(Object). It
     * removes an equal value, not an index.
     */
    private void removeUid(long uid) {
        sentUids.remove(uid);
        pendingQueue.remove(uid);
        pendingUids.remove(uid);
    }

    public void register() {
        handlerMgr.add(this.handler);
    }

    /**
     * Stops handling replies and drops every callback. Queued uids and the scheduler are left as
     * they are.
     */
    public void unregister() {
        handlerMgr.remove(handler);
        synchronized (lock) {
            callbackUids.clear();
        }
    }

    /**
     * When no scheduler is marked running, any old one is shut down. A new single-thread scheduler
     * then runs the dispatcher at once and every second after. Called under lock from addCallback.
     */
    private void startSchedule() {
        if (!scheduled) {
            stopSchedule();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            MLog.debug("RequestRoleManager", "startSchedule..");
            scheduler.scheduleAtFixedRate(dispatchRunnable, 0L, 1, TimeUnit.SECONDS);
            scheduled = true;
        }
    }

    /**
     * shutdown lets a run already in progress finish but starts no new runs.
     */
    private void stopSchedule() {
        scheduled = false;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        MLog.debug("RequestRoleManager", "stopSchedule..");
    }

    /**
     * If pendingUids is empty at submission, the scheduler is stopped. The request's start then
     * runs on the shared executor instead of the calling thread.
     */
    void submitTask(BaseRequest task) {
        stopScheduleIfIdle();
        executor.submit(new StartRequestRunnable(this, task));
    }

    private void stopScheduleIfIdle() {
        synchronized (lock) {
            if (pendingUids.isEmpty()) {
                stopSchedule();
            }
        }
    }

    /**
     * Returns null for a null or empty array; both callers skip a null task.
     */
    BaseRequest createTask(long[] uids) {
        BaseRequest baseRequest = null;
        if (uids != null && uids.length > 0) {
            baseRequest = new SpecificRolesRequest(uids, sid, session);
        }
        return baseRequest;
    }

    final class ScheduleTaskHandler extends YYHandler {
        ScheduleTaskHandler() {
            super(ScheduledTask.getInstance().getLooper());
        }

        /**
         * Runs on the ScheduledTask looper. Events for another top sid are ignored. An empty
         * uinfos list counts as a failed reply for the request whose id equals the event context.
         */
        @MessageHandler(message = 20012)
        public void onUInfo(SessEvent.ETSessUInfo event) {
            if (event == null) {
                MLog.error("RequestRoleManager", "onUInfo got null");
                return;
            }
            if (event.getTopSid() != sid) {
                MLog.debug("RequestRoleManager", "onUInfo current top sid:%d, event:%d,context=%s", sid, event.getTopSid(), event.getCtx());
                return;
            }
            if (FP.empty(event.uinfos)) {
                SpecificRolesRequest task = (SpecificRolesRequest) findTaskByContext(event.getCtx());
                MLog.info("RequestRoleManager", "onUInfo got uid empty context =%s ,request  is null:%s", event.getCtx(), task == null);
                if (task != null) {
                    MLog.info("RequestRoleManager", "onUInfo  retryCount=%d isRunning=%s", task.retryCount, task.isRunning() );
                    // retryCount starts at 2, so a request is resent twice (2, then 1, then 0),
                    // and the third empty reply drops it. The task goes back into runningTasks
                    // because findTaskByContext removed it.
                    if (task.retryCount >0 &&  task.isRunning()) {
                        task.retryCount= task.retryCount -1;
                        MLog.info("RequestRoleManager", "onUInfo: retry");
                        runningTasks.add(task);
                        submitTask(task);
                    } else {
                        // Gives up on the request: it is finished and its uids leave every pending
                        // collection, so a later addCallback for them queues a new lookup. Their
                        // callbacks remain in callbackUids.
                        synchronized (lock) {
                            finishAndRemoveTask(task);
                            long[] uids = task.getUids();
                            if(!FP.empty(uids)) {
                                for (long uid : uids) {
                                    removeUid(uid);
                                }
                            }
                        }

                    }
                }

                return;
            }

            List<ChannelUserInfo> resUsers = new ArrayList<>();
            for (SessEvent.SessUInfoKeyVal key : event.uinfos) {
                // Each key/value record becomes a ChannelUserInfo for this sid and the record's
                // own sub sid.
                ChannelUserInfo sessUser = new ChannelUserInfo(key, sid, key.getSubSid());
                resUsers.add(sessUser);
                MLog.info("RequestRoleManager", "terminal = %d ,userId=%s",sessUser.terminal,sessUser.userId);
            }
            // When no running task matches the context, the users are still forwarded and
            // dispatched; only the task cleanup is skipped.
            finishByContext(event.getCtx(), resUsers);
        }
    }

    private void forwardToGameVoice(List<ChannelUserInfo> users) {
        CoreManager.getCore(IChannelUserManager.class).setOnlineUsers(users);
    }


    private void finishByContext(String context, List<ChannelUserInfo> users) {
        finishTask(users, findTaskByContext(context));
    }

    /**
     * Order: users go to IChannelUserManager, then leave the pending collections, then callbacks
     * are posted to the main thread; the task is finished last.
     */
    private void finishTask(List<ChannelUserInfo> users, BaseRequest task) {
        MLog.debug("RequestRoleManager", "finishTask..%d", FP.size(users));
        if (users == null) {
            MLog.info("RequestRoleManager", "finishTask but null");
            return;
        }
        forwardToGameVoice(users);
        removeUsers(users);
        dispatchToListeners(users);
        if (task != null) {
            finishAndRemoveTask(task);
        }
    }

    private void removeUsers(List<ChannelUserInfo> users) {
        synchronized (lock) {
            for (ChannelUserInfo user : users) {
                if (user == null) continue;
                removeUid(user.userId);
            }
        }
    }

    private void dispatchToListeners(List<ChannelUserInfo> users) {
        mainHandler.post(new NotifyRoleListenersRunnable(this, users));
    }

    /**
     * Matching callbacks are collected first and removed afterwards, because removing from a
     * HashMap while iterating its entry set throws ConcurrentModificationException. The result is
     * a new list, empty when nothing matches, so a callback fires at most once per registration.
     */
    List<UserCallback> takeCallbacksByUid(long uid) {
        synchronized (lock) {
            List<UserCallback> callbacks = new ArrayList<>();
            if (callbackUids.isEmpty()) {
                return callbacks;
            }
            for (Map.Entry<UserCallback, Long> entry : callbackUids.entrySet()) {
                Long id = entry.getValue();
                if (id != null && id == uid) {
                    callbacks.add(entry.getKey());
                }

            }
            for (UserCallback callback : callbacks) {
                if (callback == null) continue;
                MLog.info("RequestRoleManager", "getActionsByUid: remove uid=" + uid);
                callbackUids.remove(callback);
            }
            return callbacks;
        }
    }

    private void finishAndRemoveTask(BaseRequest task) {
        synchronized (lock) {
            task.finish();
            runningTasks.remove(task);
        }
    }

    /**
     * Linear search that removes the match before returning, so a second event with the same
     * context finds nothing. Removing inside the loop works because the method returns immediately
     * after.
     */
    private BaseRequest findTaskByContext(String ctx) {
        synchronized (lock) {
            for (BaseRequest task : runningTasks) {
                if (task != null && ctx.equals(task.getId())) {
                    runningTasks.remove(task);
                    return task;
                }
            }
            return null;
        }
    }
}
