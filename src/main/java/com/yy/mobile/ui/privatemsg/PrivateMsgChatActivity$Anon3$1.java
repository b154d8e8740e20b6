package com.yy.mobile.ui.privatemsg;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.common.core.CoreManager;

/**
 * Confirm dialog for resending a failed message. info is the message taken from the clicked view's
 * tag.
 */
class PrivateMsgChatActivity$Anon3$1 implements DialogManager.OkCancelDialogListener {
    final PrivateMsgChatActivity$Anon3 this$1;
    final Object val$info;

    PrivateMsgChatActivity$Anon3$1(PrivateMsgChatActivity$Anon3 this$1, Object obj) {
        this.this$1 = this$1;
        this.val$info = obj;
    }

    @Override
    public void onOk() {
        // As with a normal send, a resend clears an active block on the user first.
        if (this.this$1.activity.blockSwitch) {
            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(this.this$1.activity.mUid, false);
        }
        this.this$1.activity.chatAdapter.addData(CoreManager.getCore(IPrivateMsgCore.class).rePublishMsg((PrivateMsgInfo) this.val$info));
    }

    @Override
    public void onCancel() {
    }
}
