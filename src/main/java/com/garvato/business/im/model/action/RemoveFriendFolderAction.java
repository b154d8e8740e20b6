/*
 * Action carrying only a folder id, set at construction and read through getFolderId; its type
 * name is a fixed string.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

public class RemoveFriendFolderAction implements Action {
    private int folderId;

    public RemoveFriendFolderAction(int folderId) {
        this.folderId = folderId;
    }

    public int getFolderId() {
        return folderId;
    }


    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.RemoveFriendFolderAction";
    }
}
