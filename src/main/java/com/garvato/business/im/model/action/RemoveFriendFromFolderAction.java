package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

/**
 * Removes the friend uid from the friend list's folders (folderId as the reducer judges it).
 */
public class RemoveFriendFromFolderAction implements Action {
    private final long uid;
    private final int folderId;

    public RemoveFriendFromFolderAction(long uid, int folderId) {
        this.uid = uid;
        this.folderId = folderId;
    }

    public long getUid() {
        return uid;
    }

    public int getFolderId() {
        return folderId;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.RemoveFriendFromFolderAction";
    }
}
