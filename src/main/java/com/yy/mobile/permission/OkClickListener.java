/*
 * Handles the confirm button of the permission description dialog by dismissing the activity's
 * dialog, then calling onOk on the OkCancelListener, when present, so the system request can
 * follow.
 */
package com.yy.mobile.permission;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    private final PermissionRequestActivity activity;
    private final PermissionRequestActivity.OkCancelListener listener;

    OkClickListener(PermissionRequestActivity activity, PermissionRequestActivity.OkCancelListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
        if (listener != null) {
            listener.onOk();
        }
    }
}
