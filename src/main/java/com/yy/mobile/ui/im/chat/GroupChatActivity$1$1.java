/*
 * Listens to the resend confirmation dialog: cancelling does nothing, and confirming resends the
 * tapped group message through the activity's presenter.
 */
package com.yy.mobile.ui.im.chat;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.ImGroupMsgInfo;

import java.lang.ref.WeakReference;

class GroupChatActivity$1$1 implements DialogManager.OkCancelDialogListener {
    final GroupChatActivity$1 listener;
    final WeakReference info;

    GroupChatActivity$1$1(GroupChatActivity$1 clickListener, WeakReference reference) {
        this.listener = clickListener;
        this.info = reference;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onOk() {
        // The message is held weakly, so if it was collected while the dialog was open, confirming
        // does nothing; otherwise it must be an ImGroupMsgInfo or the cast throws.
        if (this.info.get() != null) {
            this.listener.activity.mGroupChatPresenter
                    .resendGroupMsg((ImGroupMsgInfo) this.info.get());
        }
    }
}
