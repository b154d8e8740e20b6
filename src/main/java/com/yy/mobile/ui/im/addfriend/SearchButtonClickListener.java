/*
 * Connects the search text button to the fragment. Each tap reports a tab click, "1" in friend
 * mode and "2" in group mode, and then runs the same doSearch as the keyboard search action.
 */
package com.yy.mobile.ui.im.addfriend;

import android.view.View;

import com.garvato.common.core.CoreManager;

class SearchButtonClickListener implements View.OnClickListener {
    final MySearchAddFragment fragment;

    SearchButtonClickListener(MySearchAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        onClickBody(this, v);
    }

    private static void onClickBody(SearchButtonClickListener listener, View view) {
        CoreManager.getStatisticCore().reportSearchTabClick(listener.fragment.isAddFriend ? "1" : "2");
        listener.fragment.doSearch();
    }
}
