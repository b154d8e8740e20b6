package com.yy.yylivekit.utils;

import com.yy.yylivekit.thread.MainThreadPoster;

// Runs the posted task directly on the calling thread
final class DefaultDispatcher implements MainThreadPoster {
    DefaultDispatcher() {
    }

    @Override
    public void post(Runnable runnable) {
        // No thread switch happens, and exceptions from the runnable propagate to the caller of
        // post.
        runnable.run();
    }
}
