/*
 * Opens the profile of the searched user at the stored position, passing 5 as the last argument to
 * toUserInfo, and reports the click with the current search text.
 */
package com.yy.mobile.ui.im.addfriend;

import android.view.View;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.core.CoreManager;

/**
 * 查看用户信息
 */
class ViewUserClickListener implements View.OnClickListener {

    final MySearchAddFragment.MySearchFragmentAdapter adapter;
    final int position;

    ViewUserClickListener(MySearchAddFragment.MySearchFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onClickBody(this, v);
    }

    private static void onClickBody(ViewUserClickListener o, View v) {
        // Skips a null list, a null row, or an id of zero or less; the report is sent only when
        // navigation happens.
        if (o.adapter.baseImListinfos != null && o.adapter.baseImListinfos.get(o.position) != null && ((ImFriendInfo) o.adapter.baseImListinfos.get(o.position)).id > 0) {
            NavigationUtils.toUserInfo(o.adapter.fragment.getActivity(), ((ImFriendInfo) o.adapter.baseImListinfos.get(o.position)).id, 5);
            CoreManager.getStatisticCore().reportSearchItemClick("2", "1", o.adapter.fragment.mSearchInput.getText().toString());
        }

    }
}
