package com.yy.mobile.ui.im.chat;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreFactory;

class ChatSettingActivity$Anon1 implements DialogManager.OkCancelDialogListener {
    final ChatSettingActivity activity;

    ChatSettingActivity$Anon1(ChatSettingActivity activity) {
        this.activity = activity;
    }

    public void onOk() {
        // Only starts the removal; the UI changes when onDeleteFriendNotify arrives.
        CoreFactory.getCore(IImFriendCore.class).removeFriend2(activity.friendId);
    }

    public void onCancel() {
    }
}
