/*
 * Returned by the group list's getLoadListener, so each click fetches the list again through the
 * fragment's presenter.
 */
package com.yy.mobile.ui.im;

import android.view.View;

// Reloads the group list.
class ReloadClickListener implements View.OnClickListener {
    final MyGroupListFragment fragment;

    ReloadClickListener(MyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mMyGroupListPresenter.getGroupDataList();
    }
}
