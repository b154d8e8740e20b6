/*
 * Save-button handler: validates the bound welcome text, then shows a progress dialog and asks the
 * presenter to store it.
 */
package com.yy.mobile.ui.gamevoice.channel.welcome;

import android.text.TextUtils;
import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final ChannelWelcomeMsgActivity activity;

    SaveClickListener(ChannelWelcomeMsgActivity activity) {
        this.activity = activity;
    }

    // Saves the entered welcome message, or asks for one when it is empty.
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.mChannelNoticeViewModel.welcome.get())) {
            activity.toast("请输入欢迎语");
            return;
        }
        // The dialog shown here is hidden by the activity's save success or failure callback.
        activity.showProcessDialog();
        activity.mPresenter.saveChannelWelcomeMsg(activity.mChannelNoticeViewModel.welcome.get());


    }
}
