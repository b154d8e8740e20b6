/*
 * Action bundling a FriendList folder with two uid lists, named for friends and for the folder.
 * All three are stored by reference and exposed through getters.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.garvato.business.im.chat.store.FriendList;

import java.util.List;

public final class UpdateFriendListAction implements Action {
    private final FriendList folder;

    private final List<Long> friendUids;
    private final List<Long> folderUids;

    /**
     * The argument order differs from the field order: friendUids, then folder, then folderUids.
     * Swapping the two lists still compiles, since both are List<Long>.
     */
    public UpdateFriendListAction(List<Long> friendUids, FriendList folder, List<Long> folderUids) {
        this.folder = folder;
        this.friendUids = friendUids;
        this.folderUids = folderUids;
    }

    public List<Long> getFolderUids() {
        return folderUids;
    }

    public List<Long> getFriendUids() {
        return friendUids;
    }

    public FriendList getFolder() {
        return folder;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateFriendListAction";
    }
}
