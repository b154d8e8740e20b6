/*
 * Applies a patch file to an old file to produce a new file on the IntentService worker thread,
 * then broadcasts the outcome. patch2 packs the three paths into an explicit intent with a private
 * action. onHandleIntent unpacks them and calls YYPatch.patch. notifyPatchResult then sends 0 or
 * -1 under argumentResult on the actionPatchBroadcast action, so listeners register for that
 * action. When the context is null, the action differs, or the old or patch file is missing, no
 * broadcast is sent at all.
 */
package com.yy.patch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cement.ms.util.FileUtil;

public class YYPatchService extends IntentService {

    private static String actionPatchService = "action_patch_service";
    private static String argumentOld = "argument_old";
    private static String argumentNew = "argument_new";
    private static String argumentPatch = "argument_patch";

    /**
     * Public so receivers can filter on this action and read the int result stored under
     * argumentResult.
     */
    public static String actionPatchBroadcast = "action_patch_broadcast";
    public static String argumentResult = "argument_result";

    public YYPatchService() {
        super(YYPatchService.class.getSimpleName());
    }

    public static void patch2(Context context, String oldFilePath, String newFilePath,
                          String patchFilePatch) {
        Log.i("YYPatchService", "patch():" + context + " oldFilePath:"
                + oldFilePath + " newFilePath:" + newFilePath
                + " patchFilePatch:" + patchFilePatch);
        // A null context ends the call here: no service starts and no result is ever broadcast.
        if (context == null) {
            return;
        }

        Intent patchIntent = new Intent(context, YYPatchService.class);
        patchIntent.setAction(actionPatchService);
        patchIntent.putExtra(argumentOld, oldFilePath);
        patchIntent.putExtra(argumentNew, newFilePath);
        patchIntent.putExtra(argumentPatch, patchFilePatch);
        Log.i("YYPatchService", "patch():" + oldFilePath);
        context.startService(patchIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Intents carrying any other action are dropped without a broadcast.
        if (!actionPatchService.equals(action)) {
            return;
        }

        String oldFilePath = intent.getStringExtra(argumentOld);
        String newFilePath = intent.getStringExtra(argumentNew);
        String patchFilePatch = intent.getStringExtra(argumentPatch);

        // A missing old or patch file ends the job without notifying receivers, unlike a failed
        // patch, which broadcasts -1.
        if (!FileUtil.exists(oldFilePath) || !FileUtil.exists(patchFilePatch)) {
            Log.i("YYPatchService", "oldFilePath or patchFilePatch not exit");
            return;
        }

        // Any file already at the output path is removed first, so the patch output does not start
        // from a leftover file.
        if(FileUtil.exists(newFilePath)) {
            FileUtil.delete(newFilePath);
        }

        int patchResult = 0;
        boolean patchSuccess = false;
        try {
            long time = System.currentTimeMillis();
            patchResult = YYPatch.patch(oldFilePath, newFilePath, patchFilePatch);
            // Only a return of 0 counts as success; any other code, or an exception caught below,
            // leaves patchSuccess false and is reported as -1.
            patchSuccess = patchResult == 0;
            Log.i("Xeo", "time of patch(bsdiff):" + (System.currentTimeMillis() - time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 on success, -1 on failure
        notifyPatchResult(patchSuccess ? 0 : -1);
        System.gc();
    }

    private void notifyPatchResult(int resultCode) {
        Log.i("YYPatchService", "notifyPatchResult: code: " + resultCode);
        Intent resultBrocastIntent = new Intent(actionPatchBroadcast);
        resultBrocastIntent.putExtra(argumentResult, resultCode);
        sendBroadcast(resultBrocastIntent);
    }
}
