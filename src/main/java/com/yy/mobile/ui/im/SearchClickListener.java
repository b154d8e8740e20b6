/*
 * Click handler for the group list's search box that finds or creates the search fragment in the
 * fragment's activity and then calls setFlag(false) on it.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.util.log.MLog;

// Opens the search fragment of the group list.
class SearchClickListener implements View.OnClickListener {
    final MyGroupListFragment fragment;

    SearchClickListener(MyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MLog.debug(this, "searchTextContainer onclick");
        // The share ticket is only used when no search fragment exists yet.
        MySearchFragment searchFragment = MyListSearchManager.getInstance().getSearchFragment(fragment.getActivity(), fragment.mShareTicket);
        searchFragment.setFlag(false);
    }
}
