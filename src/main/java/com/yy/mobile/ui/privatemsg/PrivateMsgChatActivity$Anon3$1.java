package com.yy.mobile.ui.privatemsg;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.common.core.CoreManager;

/**
 * Confirm dialog for resending a failed message. msgInfo is the message taken from the clicked
 * view's tag.
 */
class PrivateMsgChatActivity$Anon3$1 implements DialogManager.OkCancelDialogListener {
    final PrivateMsgChatActivity$Anon3 resendListener;
    final Object msgInfo;

    PrivateMsgChatActivity$Anon3$1(PrivateMsgChatActivity$Anon3 resendListener, Object obj) {
        this.resendListener = resendListener;
        this.msgInfo = obj;
    }

    @Override
    public void onOk() {
        // As with a normal send, a resend clears an active block on the user first.
        if (this.resendListener.activity.blockSwitch) {
            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(this.resendListener.activity.mUid, false);
        }
        this.resendListener.activity.chatAdapter.addData(CoreManager.getCore(IPrivateMsgCore.class).rePublishMsg((PrivateMsgInfo) this.msgInfo));
    }

    @Override
    public void onCancel() {
    }
}
