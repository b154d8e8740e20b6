package com.yy.mobile.ui.widget.dialog;

import android.view.View;

/** Dismisses the dialog and forwards the click to the item's listener. */
class ItemClickListener implements View.OnClickListener {
    final CustomPopupDialog dialog;
    final ButtonItem buttonItem;

    ItemClickListener(CustomPopupDialog dialog, ButtonItem buttonItem) {
        this.dialog = dialog;
        this.buttonItem = buttonItem;
    }

    @Override
    public void onClick(View view){
        // Dismisses first, so the listener runs after dismissal has been requested.
        dialog.dismiss();
        // Assumes mClickListener is non-null; addItem attaches this listener only in that case.
        buttonItem.mClickListener.onClick();
    }
}
