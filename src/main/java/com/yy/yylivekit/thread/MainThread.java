/*
 * Runs a task on the Android main thread: at once if the caller is already on it, otherwise by
 * posting it to a Handler bound to the main looper.
 */
package com.yy.yylivekit.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Runs at once, ahead of any tasks already queued on the main thread.
            runnable.run();
        } else {
            HandlerHolder.handler.post(runnable);
        }
    }

    /**
     * The holder class delays creating the Handler until the first call that has to post.
     */
    private static class HandlerHolder {
        private static final Handler handler = new Handler(Looper.getMainLooper());
    }
}
