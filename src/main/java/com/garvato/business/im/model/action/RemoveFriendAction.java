/*
 * Action holding a list of friend uids. The caller's list is kept by reference, so changes the
 * caller makes later show through getFriendUids.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

import java.util.List;

public class RemoveFriendAction implements Action {
    private List<Long> friendUids;

    public RemoveFriendAction(List<Long> friendUids) {
        this.friendUids = friendUids;
    }

    public List<Long> getFriendUids() {
        return friendUids;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.RemoveFriendAction";
    }
}
