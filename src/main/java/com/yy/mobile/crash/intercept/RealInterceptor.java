/*
 * Drives the interceptor chain. Each instance holds a position in a shared list plus the thread
 * and throwable being handled. intercept runs the interceptor at that position and hands it a copy
 * advanced by one.
 */
package com.yy.mobile.crash.intercept;

import java.util.concurrent.CopyOnWriteArrayList;

public class RealInterceptor implements Interceptor {

    private int index = 0;
    private Interceptor mInterceptor;
    private CopyOnWriteArrayList<Interceptor> interceptors;
    private Thread mThread;
    private Throwable mThrowable;

    public RealInterceptor(int index, Interceptor interceptor, CopyOnWriteArrayList<Interceptor> interceptors) {
        this.index = index;
        this.mInterceptor = interceptor;
        this.interceptors = interceptors;
    }

    public RealInterceptor(int index, Interceptor interceptor, CopyOnWriteArrayList<Interceptor> interceptors, Thread thread, Throwable throwable) {
        this.index = index;
        this.mInterceptor = interceptor;
        this.interceptors = interceptors;
        this.mThread = thread;
        this.mThrowable = throwable;
    }


    public int getIndex() {
        return index;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }

    public CopyOnWriteArrayList<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Thread getThread() {
        return mThread;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    @Override
    public boolean intercept(Interceptor interceptor) throws Exception {
        if (interceptors == null) {
            return false;
        }

        // Past the end or negative means no link claimed the throwable; with two interceptors,
        // index 2 returns false.
        if (this.index >= interceptors.size() || index < 0) {
            return false;
        }
        // The argument is only stored as the next copy's mInterceptor; dispatch follows list
        // order, carrying the thread and throwable forward.
        RealInterceptor next = new RealInterceptor(this.index + 1, interceptor, this.interceptors, mThread, mThrowable);

        return this.interceptors.get(this.index).intercept(next);
    }
}
