package com.webank.facelight.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its dialog asking to open a permission in the settings. */
public class PermissionDialog {
    public interface PermissionListener {
        void onPermissionsRequested();

        void onPermissionsDenied();
    }

    private final AlertDialog dialog;

    public PermissionDialog(Context context, String title, String message, String yes, String no,
            final PermissionListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPermissionsRequested();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPermissionsDenied();
                    }
                })
                .setCancelable(false).create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
