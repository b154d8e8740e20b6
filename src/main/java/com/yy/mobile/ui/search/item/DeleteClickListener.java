/*
 * Forwards a tap on a search-home title row's delete view to the owning item's clear-history
 * listener, and does nothing when no listener is set.
 */
package com.yy.mobile.ui.search.item;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SearchHomeTitleItem owner;

    DeleteClickListener(SearchHomeTitleItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mOnClearHistoryClickListener != null) {
            owner.mOnClearHistoryClickListener.onClearHistoryClick();
        }
    }
}
