/*
 * Action holding two maps keyed by the same folder ids: one from folder id to its uid list, one
 * from folder id to its name, e.g. 3 to [100, 200] and 3 to that folder's name.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

import java.util.List;
import java.util.Map;

public class UpdateFriendsFolderAction implements Action {

    private Map<Integer, List<Long>> uidsByFolder;

    private Map<Integer, String> namesByFolder;

    public UpdateFriendsFolderAction(Map<Integer, List<Long>> uidsByFolder, Map<Integer, String> namesByFolder) {
        this.uidsByFolder = uidsByFolder;
        this.namesByFolder = namesByFolder;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateFriendsFolderAction";
    }
}
