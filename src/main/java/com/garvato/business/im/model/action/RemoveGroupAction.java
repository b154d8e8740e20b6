package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

/**
 * Removes the group (groupId, subGroupId) from the friend list's groups.
 */
public class RemoveGroupAction implements Action {
    private final long groupId;
    private final long subGroupId;

    public RemoveGroupAction(long groupId, long subGroupId) {
        this.groupId = groupId;
        this.subGroupId = subGroupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getSubGroupId() {
        return subGroupId;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.RemoveGroupAction";
    }
}
