/*
 * Runnable that always throws a TestException when run; ChildThreadCrashListener starts it on a
 * new thread.
 */
package com.test;

import com.yy.mobile.crash.exception.TestException;

/**
 * @Head Description 抛出异常
 */
class CrashThrowRunnable implements Runnable {

        final ChildThreadCrashListener listener;

        CrashThrowRunnable(ChildThreadCrashListener param) {
            listener = param;
        }
        @Override
        public void run() {
            throw new TestException("人为制造奔溃bug，用户测试拦截");
        }
}
