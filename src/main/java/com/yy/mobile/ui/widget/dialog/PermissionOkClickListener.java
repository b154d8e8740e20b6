/*
 * Click handler for the ListViewPermissions OK button. It dismisses the dialog first and then
 * calls onDismiss if a listener was given, so the callback runs after dismiss() returns.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

class PermissionOkClickListener implements View.OnClickListener {
    private final ListViewPermissions permissions;
    private final ListViewPermissions.OnClickItemListener listener;

    PermissionOkClickListener(ListViewPermissions permissions, ListViewPermissions.OnClickItemListener l) {
        this.permissions = permissions;
        this.listener = l;
    }

    @Override
    public void onClick(View v) {
        this.permissions.dismiss();
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }
}
