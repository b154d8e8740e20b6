/*
 * Passes a tap on a search result row to the owning item's search-click callback, with that item's
 * channel info, and does nothing when no callback is set.
 */
package com.yy.mobile.ui.search.item;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SearchResultItem owner;

    ItemClickListener(SearchResultItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mOnSearchItemOnClick != null) {
            owner.mOnSearchItemOnClick.onHotChannelClick(owner.mMobileChannelInfo);
        }
    }

}
