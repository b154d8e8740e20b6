/*
 * Runs a background thread that takes service requests from a shared blocking queue and sends them
 * one at a time, but only while the channel state is 2. setChannelState stores the state and, when
 * it is 2, wakes a waiting worker through a static lock; otherwise the worker parks on that lock.
 * The state and lock are static, so every dispatcher instance shares them, and a newly created
 * dispatcher starts from the last state that was set. quit ends the loop by setting a flag and
 * then interrupting the thread.
 */
package com.garvato.common.network;

import android.os.Process;

import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestDispatcher extends Thread {

    private static final Object LOCK = new Object();

    private static final AtomicInteger channelState = new AtomicInteger(0);

    private final BlockingQueue<SvcRequest.SvcDataReq> requestQueue;
    private volatile boolean quitRequested = false;

    public RequestDispatcher(BlockingQueue<SvcRequest.SvcDataReq> requestQueue) {
        super("RequestDispatcher");
        this.requestQueue = requestQueue;
    }

    // Waits until the channel is available (state 2), then sends the next queued request
    private void dispatchNext() throws InterruptedException {
        synchronized (LOCK) {
            if (2 != channelState.get()) {
                // Returning right after waking makes run call this method again, so the state is
                // checked again after every wakeup, whether it came from notify, a spurious wakeup
                // or a state that changed back.
                LOCK.wait();
                return;
            }
        }
        // take() blocks without holding LOCK, so setChannelState callers are not held up
        // while the queue is empty.
        SvcRequest.SvcDataReq req = requestQueue.take();
        sendRequest(req);
    }

    public void setChannelState(int state) {
        MLog.info("RequestQueue", "setChannelState %s", state);
        channelState.set(state);
        synchronized (LOCK) {
            // Only state 2 wakes a waiter, and notify wakes a single thread waiting on the shared
            // lock.
            if(2 == channelState.get()) LOCK.notify();
        }
    }

    public void quit() {
        quitRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        MLog.info("RequestQueue", "start new dispatcher");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                dispatchNext();
            } catch (InterruptedException e) {

                if (quitRequested) {
                    // Setting the interrupt flag again keeps the thread's interrupt status as it
                    // ends; an interrupt without quit is only logged, and the loop goes on.
                    Thread.currentThread().interrupt();
                    return;
                }
                MLog.error("RequestQueue", "Ignoring spurious interrupt of CacheDispatcher thread; " +
                        "use quit() to terminate it");
            }
        }
    }

    public int getChannelState() {
        return channelState.get();
    }

    void sendRequest(SvcRequest.SvcDataReq req) throws InterruptedException
    {
        try {
              // Any exception from the send is logged and swallowed, so one failed request does
              // not end the dispatch loop.
              int ret = IProtoMgr.instance().getSvc().sendRequest(req);
              String json = new String(req.mData);
              MLog.info("RequestQueue", "sendRequest code:" + ret+",size:" + requestQueue.size() + ",json:", json);
        } catch (Exception e) {
               MLog.error("RequestQueue", "sendRequest error", e);
        }
    }

}
