/*
 * Handles a failed join-request approval by logging the throwable under the ChatRoomCoreImpl tag
 * and showing a short toast that asks the user to retry later.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ApproveErrorConsumer implements Consumer<Throwable> {
    final ChatRoomCoreImpl core;

    ApproveErrorConsumer(ChatRoomCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("ChatRoomCoreImpl", "approveJoinGroupRequest %s", throwable.toString());
        // The toast text is fixed and carries no error detail; the detail only reaches the log.
        Toast.makeText(this.core.getContext2(), "审批失败，请稍候重试..", Toast.LENGTH_SHORT).show();
    }
}
