/*
 * Handles the rename response by hiding the progress dialog every time. Only a code of 200 returns
 * the new name under UPDATE_GROUP_NAME_CODE and closes the screen; any other code shows a failure
 * toast.
 */
package com.yy.mobile.ui.chatroom;

import android.content.Intent;

import io.reactivex.functions.Consumer;

class ConfirmSuccessConsumer implements Consumer<Integer> {
    final String groupName;
    final ConfirmClickListener listener;

    ConfirmSuccessConsumer(ConfirmClickListener listener, String groupName){
        this.listener = listener;
        this.groupName = groupName;
    }

    @Override
    public void accept(Integer response) throws Exception {
        listener.activity.getTimeOutProgressDialog().hideProcessProgress();
        if (response == 200) {
            Intent intent = new Intent();
            intent.putExtra("group_name", groupName);
            listener.activity.setResult(ChatRoomNameActivity.UPDATE_GROUP_NAME_CODE, intent);
            listener.activity.finish();
        } else {
            listener.activity.toast("修改失败，请重试");
        }
    }
}
