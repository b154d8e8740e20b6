/*
 * Handles the add button on a searched user row. It hides the keyboard and reports the click with
 * the current search text. It stops there if checkNetToast fails. Otherwise it arms the fragment's
 * timeout, shows a progress dialog and asks the friend core for the add strategy of the user at
 * the stored position. With an empty result list it closes that dialog at once.
 */
package com.yy.mobile.ui.im.addfriend;

import android.view.View;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.core.CoreManager;

/**
 * 添加好友事件
 */
class AddFriendClickListener implements View.OnClickListener {

    final MySearchAddFragment.MySearchFragmentAdapter adapter;
    /**
     * Row index captured when getView bound this listener; the user is read from the adapter list
     * at click time, not at bind time.
     */
    final int position;

    AddFriendClickListener(MySearchAddFragment.MySearchFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onClickBody(this, v);
    }

    private static void onClickBody(AddFriendClickListener o, View v) {
        MLog.debug(o, "zs -- add friend");
        ((BaseActivity) o.adapter.fragment.getActivity()).hideIME();
        CoreManager.getStatisticCore().reportSearchItemClick("1", "1", o.adapter.fragment.mSearchInput.getText().toString());
        if (!o.adapter.fragment.checkNetToast())
            return;
        // Closes the progress dialog after 5000 ms if it is still showing; the fragment's
        // removeCallbacks cancels this pending run.
        o.adapter.fragment.getHandler().postDelayed(o.adapter.fragment.mTaskTimeOutRunnable, 5000);
        if (o.adapter.fragment.dialogManager == null) {
            o.adapter.fragment.dialogManager = new DialogManager(o.adapter.fragment.getActivity());
        }
        o.adapter.fragment.dialogManager.showProgressDialog(o.adapter.fragment.getActivity(), "处理中...");
        if (o.adapter.baseImListinfos != null && o.adapter.baseImListinfos.size() > 0) {
            CoreManager.getCore(IImFriendCore.class).requestAddFriendStrategy(((ImFriendInfo) o.adapter.baseImListinfos.get(o.position)).id);
        } else if (o.adapter.fragment.dialogManager != null && o.adapter.fragment.dialogManager.isDialogShowing()) {
            o.adapter.fragment.dialogManager.dismissDialog();
        }
    }
}
