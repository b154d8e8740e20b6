package com.yy.pushsvc.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.service.WakedResultReceiver;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;

import java.util.List;

public class PushJiGuangWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int i) {
        if (context == null) {
            return;
        }
        try {

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks.size() == 0) {
                    PushLog.inst().log("PushJiGuangWakedResultReceiver.onWake app is awaked by jiguang push, api level:" + android.os.Build.VERSION.SDK_INT + ", wake type:" + i);
                    PushReporter.getInstance().reportJiGuangWakeSucEvtToHiido(PushMgr.getInstace().getAccount(), i);
                } else {
                    PushLog.inst().log("PushJiGuangWakedResultReceiver.onWake app is alive, api level:" + android.os.Build.VERSION.SDK_INT + ", wake type:" + i);
                }
            } else {
                // Below Lollipop, running tasks are queried instead, limited to one entry, which
                // is enough for the emptiness check.
                List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(1);

                if (recentTasks.size() == 0) {
                    PushLog.inst().log("PushJiGuangWakedResultReceiver.onWake app is awaked by jiguang push, api level:" + android.os.Build.VERSION.SDK_INT + ", wake type:" + i);
                    PushReporter.getInstance().reportJiGuangWakeSucEvtToHiido(PushMgr.getInstace().getAccount(), i);
                } else {
                    PushLog.inst().log("PushJiGuangWakedResultReceiver.onWake app is alive, api level:" + android.os.Build.VERSION.SDK_INT + ", wake type:" + i);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushJiGuangWakedResultReceiver.onWake exception:" + e + ", wake type:" + i);
            // Errors are reported as a failed wake event with the exception message and the token
            // read from the DB.
            PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(), "JiGuangEffectiveAwakeEvt", "", e.getMessage(), PushMgr.getInstace().getYYTokenFromDbInMainProc());
        }
    }
}
