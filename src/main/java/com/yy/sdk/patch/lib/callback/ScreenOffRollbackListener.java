package com.yy.sdk.patch.lib.callback;

import android.content.SharedPreferences;

import com.yy.sdk.patch.lib.util.ScreenStateHelper;

// Once the screen goes off, clears the rollback flag and lets the callback clean the patch and restart.
class ScreenOffRollbackListener implements ScreenStateHelper.Watcher.Listener {
    final DefaultPatchCallback owner;
    final SharedPreferences.Editor editor;

    ScreenOffRollbackListener(DefaultPatchCallback owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public void onScreenOff() {
        // commit() writes synchronously, so the cleared flag is on disk before the restart
        // sequence begins.
        editor.putBoolean("rollback_patch", false).commit();
        owner.cleanPatchAndRestart();
    }
}
