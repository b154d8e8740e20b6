/*
 * Click handler for a ListViewPermissions item. It passes its SettingItem to OnClickItem when a
 * listener was given and leaves the dialog open. With a null listener, the click does nothing.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;

class PermissionItemClickListener implements View.OnClickListener {
    private final ListViewPermissions permissions;
    private final ListViewPermissions.OnClickItemListener listener;
    private final GameVoicePermission.SettingItem item;

    PermissionItemClickListener(ListViewPermissions permissions, ListViewPermissions.OnClickItemListener l, GameVoicePermission.SettingItem item) {
        this.permissions = permissions;
        this.listener = l;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.OnClickItem(this.item);
        }
    }
}
