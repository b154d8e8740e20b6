/*
 * On a failed rename request, logs the error, hides the shared progress dialog and shows a failure
 * toast, leaving the screen open for another try.
 */
package com.yy.mobile.ui.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ConfirmErrorConsumer implements Consumer<Throwable> {
    final ConfirmClickListener listener;

    ConfirmErrorConsumer(ConfirmClickListener listener){
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("ChatRoomNameActivity", "update groupProps groupName failed;%s", throwable);
        listener.activity.getTimeOutProgressDialog().hideProcessProgress();
        listener.activity.toast("修改失败，请重试");
    }
}
