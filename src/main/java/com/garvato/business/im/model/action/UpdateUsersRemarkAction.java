/*
 * Action carrying remark text per user id. The map is held by reference in a final field, and
 * getRemarks returns it as it is.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

import java.util.Map;

public class UpdateUsersRemarkAction implements Action {
    private final Map<Long, String> remarks;

    public UpdateUsersRemarkAction(Map<Long, String> remarks) {
        this.remarks = remarks;
    }

    public Map<Long, String> getRemarks() {
        return remarks;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateUsersRemarkAction";
    }
}
