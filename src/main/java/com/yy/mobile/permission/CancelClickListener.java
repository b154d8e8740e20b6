/*
 * Handles the cancel button of the permission description dialog by dismissing the activity's
 * dialog first, then forwarding the click to the OkCancelListener when one was given.
 */
package com.yy.mobile.permission;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final PermissionRequestActivity activity;
    private final PermissionRequestActivity.OkCancelListener listener;

    CancelClickListener(PermissionRequestActivity activity, PermissionRequestActivity.OkCancelListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
