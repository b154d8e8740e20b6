/*
 * Action that copies the values of a GroupRecord map into a new list at construction and drops the
 * keys, so later changes to the map do not reach the list.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.garvato.business.im.chat.store.GroupRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateGroupsAction implements Action {

    private final List<GroupRecord> groups;

    public UpdateGroupsAction(Map<Long, GroupRecord> groupInfoMap) {
        groups = new ArrayList<>(groupInfoMap.values());
    }

    public List<GroupRecord> getGroups() {
        return groups;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateGroupsAction";
    }

}
