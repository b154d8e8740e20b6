/*
 * Contract for handing a Runnable over to be run on the main thread.
 */
package com.yy.yylivekit.thread;

public interface MainThreadPoster {
    void post(Runnable runnable);
}
