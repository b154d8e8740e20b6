/*
 * Adapts the service to MainThreadPoster: each posted runnable is handed to MainThread to run on
 * the main thread.
 */
package com.yy.yylivekit.services;

import com.yy.yylivekit.thread.MainThread;
import com.yy.yylivekit.thread.MainThreadPoster;

class ExecutorAdapter implements MainThreadPoster {
    final Service service;

    ExecutorAdapter(Service service) {
        this.service = service;
    }

    @Override
    public void post(Runnable runnable) {
        MainThread.runOnMainThread(runnable);
    }
}
