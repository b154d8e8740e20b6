/*
 * RxJava consumer subscribed by the settings activity to SdkResultEventArgs on the bus: it logs
 * the SDK result and refreshes the screen through updateView, on the main thread because the
 * subscription observes there.
 */
package com.yy.mobile.ui.setting;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.SdkResultEventArgs;

import io.reactivex.functions.Consumer;

class AddFriendSettingActivity$1 implements Consumer<SdkResultEventArgs> {
    final AddFriendSettingActivity activity;

    AddFriendSettingActivity$1(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SdkResultEventArgs eventArgs) throws Exception {
        MLog.info("AddFriendSettingActivity", "accept FriendVerificationPolicyEventArgs:%s", eventArgs.getSdkResult());
        this.activity.updateView();
    }
}
