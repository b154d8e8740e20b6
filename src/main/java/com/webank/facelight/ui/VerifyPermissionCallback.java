/*
 * Listener for the permission dialog of the verify screen. If the user agrees, it asks Android for
 * the camera, microphone, phone-state and storage permissions on the host activity; if the user
 * declines, it reports the refusal to FaceVerifyActivity. In both cases the dialog is dismissed if
 * it exists.
 */
package com.webank.facelight.ui;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.webank.facelight.ui.component.PermissionDialog;
import com.webank.normal.tools.WLogger;

class VerifyPermissionCallback implements PermissionDialog.PermissionListener {
    final FaceVerifyActivity activity;

    VerifyPermissionCallback(FaceVerifyActivity owner) {
        activity = owner;
    }

    /**
     * 用户同意授权回调
     */
    @Override
    public void onPermissionsRequested() {

        // The result comes back to the host activity's permission-result callback tagged with
        // request code 1024, so the handler there must check that same code.
        ActivityCompat.requestPermissions(activity.hostActivity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, 1024);
        // The dialog may be absent, so it is dismissed only when set; this happens after the
        // request is issued.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
    }

    /**
     * 用户拒绝授权回调
     */
    @Override
    public void onPermissionsDenied() {
        WLogger.e("FaceVerifyActivity", "user didnt open permissions!");
        // The refusal is reported before the dialog is dismissed, with the reason text passed on
        // as given.
        activity.onPermissionRefused("用户拒绝打开权限");
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
    }
}
