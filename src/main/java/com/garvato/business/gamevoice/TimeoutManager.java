/*
 * Leaves the voice channel when the network stays unavailable for five minutes. A change to
 * unavailable schedules one delayed task on a lazily created handler; a flag keeps repeated
 * notices from stacking. Any other state or a reconnect cancels the task. When the task fires, it
 * checks the network once more; if the network is still down, it leaves the channel and notifies
 * game voice clients with onChannelFinish.
 */
package com.garvato.business.gamevoice;

import android.os.Handler;

import com.duowan.mobile.utils.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.IChannelStatusClient;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

/**
 * Management of timeout connection.
 */
public class TimeoutManager implements IConnectivityClient, IChannelStatusClient {

    private static TimeoutManager instance;
    /**
     * 60 * 5 * 1000 = 300000 ms, which is five minutes.
     */
    private static final long TIMEOUT_VALUE = 60 * 5 * 1000;

    private Handler handler;
    private boolean timeoutScheduled = false;
    private TimeoutTask timeoutTask = new TimeoutTask();

    private TimeoutManager() {
    }

    public static TimeoutManager getInstance() {
        if (instance == null) {
            instance = new TimeoutManager();
        }
        return instance;
    }

    /**
     * Created on first use and bound to the looper of the calling thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState previous,
                                     IConnectivityCore.ConnectivityState current) {
        if (current == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            // If a task is already scheduled, its original deadline stands and is not pushed back.
            if (timeoutScheduled) {
                return;
            }
            timeoutScheduled = true;
            getHandler().postDelayed(timeoutTask, TIMEOUT_VALUE);
        } else {
            timeoutScheduled = false;
            getHandler().removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void onReconnected() {
        MLog.debug("TimeoutManager", "onReconnected");
        timeoutScheduled = false;
        getHandler().removeCallbacks(timeoutTask);
    }

    private static class TimeoutTask implements Runnable {

        private boolean shouldSkip() {
            return false;
        }

        private boolean hasNetwork() {
            return NetworkUtils.isNetworkAvailable();
        }

        @Override
        public void run() {
            if (shouldSkip()) {
                return;
            }
            // The network may have come back without a change notice; in that case nothing is
            // done.
            if (hasNetwork()) {
                return;
            }
            CoreManager.getGameVoiceSupport().leaveChannel();
            CoreManager.notifyClients(IGameVoiceClient.class, "onChannelFinish");
        }
    }
}
