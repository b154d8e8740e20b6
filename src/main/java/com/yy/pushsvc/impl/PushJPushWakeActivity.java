/*
 * Extends the JPush DActivity so that every finish also reports a JiGuangActivityInvokeEvt success
 * event through PushReporter before the normal finish runs.
 */
package com.yy.pushsvc.impl;

import android.util.Log;

import cn.jpush.android.service.DActivity;

import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

public class PushJPushWakeActivity extends DActivity {

    private static final String TAG = "PushJPushWakeActivity";

    @Override
    public void finish() {
        reportToHiido();
        super.finish();
    }

    /**
     * Reporting runs on PushThreadPool so finish does not wait for it. The catch covers only
     * submitting the task, not failures inside run.
     */
    private void reportToHiido() {
        try {
            PushThreadPool.getPool().execute(new Runnable() {

                @Override
                public void run() {
                    PushReporter.getInstance().init(getApplicationContext());
                    PushReporter.getInstance().newReportSucEvtToHiido(0, "JiGuangActivityInvokeEvt", "");
                }
            });
        } catch (Throwable t) {
            PushLog.inst().log("PushJPushWakeActivity- reportToHiido: " + Log.getStackTraceString(t));
        }
    }
}
