/*
 * Closes the simple amount dialog when its root layout is tapped, hiding the keyboard first. Uses
 * the manager's current mDialog.
 */
package com.yy.mobile.ui.gift;

import android.view.View;

import com.yy.mobile.util.ImeUtil;

class SimpleDialogRootClickListener implements View.OnClickListener {
    final GiftBarDialogManager manager;

    SimpleDialogRootClickListener(GiftBarDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(android.view.View view) {
        ImeUtil.hideIME(manager.mContext, manager.mDialog.getCurrentFocus());
        manager.mDialog.dismiss();
    }
}
