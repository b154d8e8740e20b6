/*
 * Long-press handler that logs the current default uncaught exception handler and then throws a
 * TestException directly on the UI thread, so it never returns normally.
 */
package com.test;

import android.view.View;

import com.yy.mobile.crash.exception.TestException;
import com.yy.mobile.util.log.MLog;

class MainThreadCrashListener implements View.OnLongClickListener {

        final TestActivity activity;

        MainThreadCrashListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            MLog.info("ExceptionCatch", "主线程开始制作个崩溃 crash handle:%s", Thread.getDefaultUncaughtExceptionHandler());
            throw new TestException("人为制造奔溃bug，用户测试拦截");
        }
}
