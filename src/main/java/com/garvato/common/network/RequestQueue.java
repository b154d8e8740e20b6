/*
 * Holds one process-wide request queue, the dispatcher thread that drains it, and a handler that
 * forwards channel-state events (message 3) to that dispatcher. The queue outlives dispatchers, so
 * requests added before start or across restarts wait in it until a dispatcher sees state 2. start
 * and restart both stop any current dispatcher and handler, then register the handler and start a
 * fresh dispatcher.
 */
package com.garvato.common.network;

import com.yy.mobile.YYHandler;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.SdkInitializer;

public class RequestQueue {

    private final BlockingQueue<SvcRequest.SvcDataReq> requestQueue = new LinkedBlockingQueue<>();
    private RequestDispatcher dispatcher;

    public void start() {
        restart();
    }

    public void restart() {
        // Stopping first keeps the handler from being registered twice and asks the old dispatcher
        // to quit before a new one starts taking from the same queue.
        stop();
        SdkInitializer.getHandlerMgr().add(channelStateHandler);
        dispatcher = new RequestDispatcher(requestQueue);
        dispatcher.start();
    }

    public void stop() {
        if (channelStateHandler != null) SdkInitializer.getHandlerMgr().remove(channelStateHandler);
        if (dispatcher != null) dispatcher.quit();
    }

    public static RequestQueue getInstance() {
        return RequestQueueHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and only once.
     */
    private static class RequestQueueHolder {
        public static RequestQueue instance = new RequestQueue();
    }

    public void addRequest(SvcRequest.SvcDataReq request) {
        if (request != null) {
            requestQueue.add(request);

            if (BasicConfig.getInstance().isDebuggable()) {
                String url;
                try {
                    // The request is already queued at this point, so a body that is not JSON only
                    // skips this debug log.
                    url = new JSONObject(new String(request.mData)).optString("context", "");
                    // Before start() there is no dispatcher yet, so the channel state logs as null.
                    RequestDispatcher current = dispatcher;
                    MLog.info("RequestQueue", "channelState %s add request url:%s", current == null ? null : current.getChannelState(), url);
                } catch (JSONException e) {
                    // ignore
                }

            }
        }
    }

    private YYHandler channelStateHandler = new YYHandler(ScheduledTask.getInstance().getLooper()) {
        @YYHandler.MessageHandler(message = 3)
        public void onSvcChannelState(SvcEvent.ETSvcChannelState data) {
            if (dispatcher != null && data != null) {
                dispatcher.setChannelState(data.state);
            }
        }
    };
}
