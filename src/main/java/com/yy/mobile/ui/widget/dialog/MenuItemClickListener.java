/*
 * Click handler for a ListViewMenu row. It runs the item's callback, which must be non-null, and
 * then dismisses the menu.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.garvato.business.channel.ListMenuItem;

class MenuItemClickListener implements View.OnClickListener {
    private final ListViewMenu menu;
    private final ListMenuItem item;

    MenuItemClickListener(ListViewMenu menu, ListMenuItem item) {
        this.menu = menu;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        this.item.mClickListener.onClick();
        this.menu.dismiss();
    }
}
