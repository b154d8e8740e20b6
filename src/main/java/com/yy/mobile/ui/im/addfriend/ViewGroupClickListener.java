/*
 * Opens details for a searched group row. Members of the group, matched by groupId and folderId,
 * go to the group detail info screen. Others get the group detail activity with the whole result
 * list. Each tap is reported with the search text and sets the fragment's static
 * HAS_GROUP_ITEM_BEEN_CLICKED flag, which onResume clears.
 */
package com.yy.mobile.ui.im.addfriend;

import android.view.View;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

/**
 * 查看群信息
 */
class ViewGroupClickListener implements View.OnClickListener {

    final MySearchAddFragment.MySearchFragmentAdapter adapter;
    final int position;

    ViewGroupClickListener(MySearchAddFragment.MySearchFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onClickBody(this, v);
    }

    private static void onClickBody(ViewGroupClickListener o, View v) {
        // The row is read at click time, so the stored position must still be valid in the current
        // list.
        if (CoreManager.getCore(IImGroupCore.class).isGroupMember(((ImGroupInfo) o.adapter.baseImListinfos.get(o.position)).groupId,
                ((ImGroupInfo) o.adapter.baseImListinfos.get(o.position)).folderId)) {
            // Zeros and PASSED fill the remaining arguments; only groupId and folderId come from
            // the row.
            NavigationUtils.toGroupDetailInfo(o.adapter.fragment.getActivity(), ((ImGroupInfo) o.adapter.baseImListinfos.get(o.position)).groupId,
                    ((ImGroupInfo) o.adapter.baseImListinfos.get(o.position)).folderId, 0L, 0L, 0, 0, SysMessageInfo.SysMsgStatus.PASSED,0);
        } else {
            NavigationUtils.toGroupDetailActivity(o.adapter.fragment.getActivity(), o.adapter.baseImListinfos);
        }
        CoreManager.getStatisticCore().reportSearchItemClick("2", "2", o.adapter.fragment.mSearchInput.getText().toString());
        MySearchAddFragment.HAS_GROUP_ITEM_BEEN_CLICKED = true;
    }

}
