/*
 * Action holding a user id and a folder id, set once in the constructor and read through getters.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

public class AddFriendToFolderAction implements Action {
    private Long uid;

    private int folderId;

    public AddFriendToFolderAction(Long uid, int folderId) {
        this.uid = uid;
        this.folderId = folderId;
    }

    public int getFolderId() {
        return folderId;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * The type name is a fixed string, not derived from the class name.
     */
    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.AddFriendToFolderAction";
    }
}
