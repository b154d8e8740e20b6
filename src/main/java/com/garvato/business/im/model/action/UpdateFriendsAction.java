/*
 * Action whose payload maps user id to UserOfIm, converted once from an ImFriendInfo map by
 * FriendInfoConverter at construction.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.converter.FriendInfoConverter;

import java.util.Map;

public class UpdateFriendsAction implements Action {
    private Map<Long, UserOfIm> friends;

    public UpdateFriendsAction(Map<Long, ImFriendInfo> friendInfoMap) {
        friends = FriendInfoConverter.toFriendInfoMap(friendInfoMap);
    }

    /**
     * Returns the converted map itself, not a copy.
     */
    public Map<Long, UserOfIm> getFriends() {
        return friends;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateFriendsAction";
    }
}
