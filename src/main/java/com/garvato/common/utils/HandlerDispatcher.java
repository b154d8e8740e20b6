/*
 * Implements ICoreDispatcher by posting work to a handler bound to the main looper, so dispatched
 * client notifications and posted Runnables run on the main thread. Named client calls are wrapped
 * in ClientCallRunnable, which passes the class, method name and arguments to
 * CoreManager.notifyClients when it runs.
 */
package com.garvato.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.SafeDispatchHandler;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.ICoreClient;

public class HandlerDispatcher extends CoreClientBase implements ICoreDispatcher {
    /**
     * Shared by every post, delay and cancel call, so cancel only removes Runnables posted through
     * this same handler.
     */
    protected final Handler handler = new SafeDispatchHandler(Looper.getMainLooper());

    @Override
    public void dispatch(Class<? extends ICoreClient> clazz, String methodName, Object... args) {
        handler.post(new ClientCallRunnable(clazz, methodName, args));
    }

    @Override
    public void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public void dispatchDelayed(int delayMillis, Class<? extends ICoreClient> clazz, String methodName, Object... args) {
        // A new ClientCallRunnable is built on each call and not returned, so the caller holds no
        // reference to pass to cancel.
        handler.postDelayed(new ClientCallRunnable(clazz, methodName, args), delayMillis);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    protected static class ClientCallRunnable implements Runnable {

        Class<? extends ICoreClient> clientClass;
        String methodName;
        Object[] args;

        protected ClientCallRunnable(Class<? extends ICoreClient> clientClass, String methodName, Object... args) {
            this.clientClass = clientClass;
            this.methodName = methodName;
            this.args = args;
        }

        @Override
        public void run() {
            // Arguments captured when the call was queued are passed unchanged, however long the
            // delay was.
            CoreManager.notifyClients(clientClass, methodName, args);
        }

    }
}
