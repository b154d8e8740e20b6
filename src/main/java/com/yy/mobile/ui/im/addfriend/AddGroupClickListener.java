/*
 * Handles the join button on a searched group row. It reads only the first entry of the adapter
 * list, whichever row was tapped. When that entry is an ImGroupInfo, it acts on its authMode: a
 * direct join with empty verify text, a validation screen, or a failure toast. No progress dialog
 * or timeout is used on this path, and every tap is reported with the current search text before
 * any check.
 */
package com.yy.mobile.ui.im.addfriend;

import android.os.Bundle;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreManager;

/**
 * 添加群事件
 */
class AddGroupClickListener implements View.OnClickListener {

    final MySearchAddFragment.MySearchFragmentAdapter adapter;

    /**
     * Unlike the other row listeners it keeps no position, because the body always reads index 0
     * of the list.
     */
    AddGroupClickListener(MySearchAddFragment.MySearchFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        onClickBody(this, v);
    }

    private static void onClickBody(AddGroupClickListener o, View v) {
        MLog.debug(o, "zs - add group");
        ((BaseActivity) o.adapter.fragment.getActivity()).hideIME();
        ImGroupInfo groupinfo = null;
        // Carries the group id under "gid" for the validation screen; the long groupId is narrowed
        // to int by the cast, as in the join calls.
        Bundle bundle = new Bundle();
        CoreManager.getStatisticCore().reportSearchItemClick("1", "2", o.adapter.fragment.mSearchInput.getText().toString());
        if (o.adapter.baseImListinfos != null) {
            // A friend entry at index 0 leaves groupinfo null, so the method returns without
            // joining or navigating.
            if (o.adapter.baseImListinfos.get(0) instanceof ImGroupInfo) {
                groupinfo = (ImGroupInfo) o.adapter.baseImListinfos.get(0);
                bundle.putInt("gid", (int) ((ImGroupInfo) o.adapter.baseImListinfos.get(0)).groupId);
            }
            if (groupinfo == null) {
                return;
            }
            // NoAuth and BySession both join directly with empty verify text. NeedAuth opens
            // validation with the bundled gid. The other modes only show a toast.
            switch (groupinfo.authMode) {
                case NoAuth:
                    // 不用验证，直接添加
                    CoreManager.getCore(IImGroupCore.class).joinGroupWithVerify((int) groupinfo.groupId, "");
                    break;
                case NeedAuth:
                    // 需要验证
                    NavigationUtils.toValidationActivity(o.adapter.fragment.getActivity(), 4, 1, bundle);
                    break;
                case BySession:
                    CoreManager.getCore(IImGroupCore.class).joinGroupWithVerify((int) groupinfo.groupId, "");
                    break;
                case NoAdding:
                    // NoAdding shows the localized rejection text as a failure toast, while
                    // Unknown uses a fixed message; any other mode does nothing.
                    SuccessAndFailToast.show(o.adapter.fragment.getActivity(), o.adapter.fragment.getString(R.string.str_search_rejected_join_no), false);
                    break;
                case Unknown:
                    SuccessAndFailToast.show(o.adapter.fragment.getActivity(), "未知原因错误", false);
                    break;
                default:
                    break;
            }
        } else {
            MLog.error(o, "zs -- groupinfo is null");
        }
    }
}
