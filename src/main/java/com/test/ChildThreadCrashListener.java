/*
 * Long-press handler that logs the current default uncaught exception handler and then throws a
 * TestException on a newly started thread, so crash capture off the main thread can be exercised.
 */
package com.test;

import android.view.View;

import com.yy.mobile.util.log.MLog;

/**
 * @HEAD Description 长按子线程Bug
 */
class ChildThreadCrashListener implements View.OnLongClickListener {

        final TestActivity activity;

        ChildThreadCrashListener(TestActivity activity) {
            this.activity = activity;
        }
        @Override
        public boolean onLongClick(View v) {
            MLog.info("ExceptionCatch", "子线程开始制作个崩溃 crash handle:%s", Thread.getDefaultUncaughtExceptionHandler());
            new Thread(new CrashThrowRunnable(this)).start();
            return true;
        }
}
