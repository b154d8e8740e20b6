/*
 * Receives patch-install and rollback decisions from the patch SDK and turns them into Tinker
 * actions. A new patch path goes straight to Tinker's installer. A rollback request stores a
 * persistent flag and, when automatic restart is configured, waits for the screen to turn off. At
 * that point ScreenOffRollbackListener clears the flag and calls cleanPatchAndRestart, so the flag
 * stays set until that restart actually runs.
 */
package com.yy.sdk.patch.lib.callback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.yy.patch.api.PatchInstallCallback;
import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.lib.PatchMarker;
import com.yy.sdk.patch.lib.PatchSDK;
import com.yy.sdk.patch.lib.util.ScreenStateHelper;

public class DefaultPatchCallback implements PatchInstallCallback, PatchMarker {
    private String patchVersion;
    private String patchMd5;

    Context context;

    public DefaultPatchCallback(Context context) {
        this.context = context;
    }

    // Schedules a relaunch of the app shortly after cleaning the installed patch.
    final void cleanPatchAndRestart (){
        PatchLog.info("patchsdk.DefaultPatchCallback", "screen state was off,begin to clean the patch and restart app");
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getActivity(context.getApplicationContext(), 0,
                launchIntent, 0);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is registered before the process is killed; AlarmManager keeps it, so the
        // launcher activity reopens about 500 ms later, after this process is gone.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pi);

        Tinker.with(context).cleanPatch();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onPatchInstalled(String path, String version, String md5) {

        patchVersion = version;
        patchMd5 = md5;

        TinkerInstaller.onReceiveUpgradePatch(context, path);

        return false;
    }

    @Override
    public boolean shouldRollback() {
        PatchLog.info("patchsdk.DefaultPatchCallback", "---onPatchRollback----");
        SharedPreferences.Editor editor = context.getSharedPreferences("patch_sdk", Context.MODE_PRIVATE).edit();
        // apply() writes in the background, while the later reset in ScreenOffRollbackListener
        // uses commit() on this same editor.
        editor.putBoolean("rollback_patch", true).apply();


        // Without autoRestart the flag stays true and nothing here triggers a cleanup or
        // restart.
        if (PatchSDK.getConfig().autoRestart) {
            new ScreenStateHelper.Watcher(context, new ScreenOffRollbackListener(this, editor));
        }
        return false;
    }
}
