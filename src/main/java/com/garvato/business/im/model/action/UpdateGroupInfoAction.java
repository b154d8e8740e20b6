/*
 * Action with no payload, recognized only through the fixed type name it returns.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

public class UpdateGroupInfoAction implements Action {
    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateGroupInfoAction";
    }
}
