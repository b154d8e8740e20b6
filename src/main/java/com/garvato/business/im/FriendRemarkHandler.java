/*
 * Applies a user identity event as a friend remark. It updates the in-memory ImStore member and
 * then notifies IImFriendClient listeners, but only when the remark actually changes.
 */
package com.garvato.business.im;

import android.text.TextUtils;

import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.event.UserIdentityEvent;
import com.garvato.business.im.model.action.AddUsersAction;

import io.reactivex.functions.Consumer;

import java.util.Collections;

class FriendRemarkHandler implements Consumer<UserIdentityEvent> {
    final ImFriendCoreImpl friendCore;

    FriendRemarkHandler(final ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(UserIdentityEvent event) throws Exception {
        UserOfIm info = ImStore.instance.getState().getMemberByUid(event.getUserId());
        // TextUtils.equals treats two nulls as equal, so a null name against a null remark is a
        // no-op; an unknown member always triggers an update.
        if(info == null || !TextUtils.equals(event.getUserName(), info.getRemarks())) {
            // The builder is seeded from the stored member, which is null here when the uid is not
            // yet known.
            UserOfIm newInfo = (
                    new UserOfIm.UserOfImBuilder(info))
                    .setId(event.getUserId()).setRemarks(event.getUserName())
                    .build();
            // The store is updated before listeners are told, so a listener reading ImStore
            // already sees the new remark.
            ImStore.instance.dispatch(new AddUsersAction(Collections.singletonList(newInfo)));
            this.friendCore.notifyCoreEvent(IImFriendClient.class, "updateFriendRemarkInfo", event.getUserId(), event.getUserName());
        }
    }

}
