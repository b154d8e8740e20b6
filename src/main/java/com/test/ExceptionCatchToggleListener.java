/*
 * Long-press handler that toggles the ExceptionCatch singleton: if it currently intercepts,
 * capture stops; otherwise a new configuration is built and capture starts. After either branch
 * the activity refreshes its crash button text, so the label tracks the new state.
 */
package com.test;

import android.os.RemoteException;
import android.view.View;

import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.crash.ExceptionCatchBuilder;
import com.yy.mobile.crash.intercept.FinalizerInterceptor;
import com.yy.mobile.crash.intercept.MultiSimpleClassInterceptor;
import com.yy.mobile.crash.intercept.TestExceptionIntercept;

/**
 * @Head Description 开启或关闭捕获
 */
class ExceptionCatchToggleListener implements View.OnLongClickListener {

        final TestActivity activity;

        ExceptionCatchToggleListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            if (ExceptionCatch.getInstance().isRealIntercept()) {
                ExceptionCatch.getInstance().stopCatch();
            } else {
                // The configuration uses the application context rather than the view's own
                // context, and registers three interceptors: a finalizer one, a TestException one,
                // and one matching the five listed exception classes.
                ExceptionCatchBuilder builder = new ExceptionCatchBuilder.Builder()
                        .setContext(v.getContext().getApplicationContext())
                        .addInterceptor(new FinalizerInterceptor())
                        .addInterceptor(new TestExceptionIntercept())
                        .addInterceptor(new MultiSimpleClassInterceptor.Builder()
                                .addExceptionClass(RemoteException.class)
                                .addExceptionClass(ArrayIndexOutOfBoundsException.class)
                                .addExceptionClass(NullPointerException.class)
                                .addExceptionClass(ClassNotFoundException.class)
                                .addExceptionClass(IllegalArgumentException.class)
                                .build())
                        .build();
                ExceptionCatch.getInstance().startCatch(builder);
            }
            activity.updateCrashButtonText();
            // Returning true consumes the long press.
            return true;
        }
}
