/*
 * Holds dialog tasks raised by core events until a screen can show them. A kick-off event from the
 * game voice client becomes a KickedOffChannelTask. That task is posted to GarvaToApp.gHandler
 * when the current StateContext reports active, and queued otherwise. The host hands in a
 * StateContext through onResume, which drains the queue onto the handler with that context's
 * DialogManager, and withdraws it through onPause. The single instance registers itself with
 * CoreManager on construction so that its annotated listener receives events.
 */
package com.yy.mobile.ui.app;

import android.content.Context;

import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.app.task.KickedOffChannelTask;
import com.yy.mobile.ui.app.task.RespDialogTask;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.queue.LimitQueue;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import java.util.Queue;

public class LifecycleClientsManager {
    /**
     * Created eagerly, so the CoreManager registration happens when the class is initialized.
     */
    public static LifecycleClientsManager instance = new LifecycleClientsManager();

    private static final int MAX_LIMIT = 5;
    private StateContext stateContext;
    /**
     * Created lazily by the first task that arrives while inactive, as a LimitQueue sized by
     * MAX_LIMIT.
     */
    private Queue<RespDialogTask> waitingTasks;

    private LifecycleClientsManager() {
        CoreManager.registerAnnotatedClient(this);
    }

    public static LifecycleClientsManager getInstance() {
        return instance;
    }

    private void executeTask(Runnable task) {
        if (task != null) {
            GarvaToApp.gHandler.post(task);
        }
    }

    /**
     * Falls back to the application context when no screen is resumed, so tasks can still be
     * queued between onPause and onResume.
     */
    private Context getContext() {
        if (stateContext != null) {
            return stateContext.getContext();
        } else {
            return BasicConfig.getInstance().getAppContext();
        }
    }

    private boolean isActive() {
        return stateContext != null && stateContext.isActive();
    }

    private void receiveRespDialogTask(RespDialogTask task) {
        // A task is dropped rather than queued only when neither a screen context nor the
        // application context is available.
        if (getContext() == null) {
            MLog.error(this, "getContext() == null");
            return;
        }
        if (isActive()) {
            executeTask(task);
        } else {
            if (waitingTasks == null) {
                waitingTasks = new LimitQueue(MAX_LIMIT);
            }
            waitingTasks.offer(task);
        }
    }

    public DialogManager getDialogManager() {
        if (stateContext != null) {
            return stateContext.getDialogManager();
        } else {
            return null;
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelKickoff(SessEvent.ETSessKickoff kickoff) {
        receiveRespDialogTask(
                new KickedOffChannelTask(getDialogManager(), ChannelUtils.parseKickReason(getContext(), kickoff)));
    }


    /**
     * Drains the queue whether or not the new context is active, replacing each task's
     * DialogManager with this context's, which may be null.
     */
    public void onResume(StateContext stateContext) {
        this.stateContext = stateContext;
        if (waitingTasks != null) {
            while (waitingTasks.size() > 0) {
                RespDialogTask task = waitingTasks.poll();
                task.setDialogManager(getDialogManager());
                executeTask(task);
            }
        }
    }

    /**
     * After this isActive() is false, so new tasks wait in the queue until the next onResume.
     */
    public void onPause() {
        stateContext = null;
    }

    public interface StateContext {

        Context getContext();

        DialogManager getDialogManager();

        boolean isActive();
    }
}
