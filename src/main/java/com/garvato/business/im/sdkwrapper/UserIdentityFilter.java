/*
 * Predicate that passes a UserIdentityEvent only when both its user id and its user name match the
 * values stored at construction.
 */
package com.garvato.business.im.sdkwrapper;

import android.text.TextUtils;

import com.garvato.business.im.event.UserIdentityEvent;

class UserIdentityFilter implements io.reactivex.functions.Predicate<UserIdentityEvent> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    final long userId;

    final String userName;

    UserIdentityFilter(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor, long userId, String userName) {
        this.processor = processor;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public boolean test(UserIdentityEvent event) throws Exception {
        // TextUtils.equals treats two nulls as equal, so a null stored name matches events whose
        // name is also null.
        return event.getUserId() == userId && TextUtils.equals(event.getUserName(), userName);
    }
}
