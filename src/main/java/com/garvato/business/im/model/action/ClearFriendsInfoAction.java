/*
 * Action with no payload; handlers tell it apart only by the fixed type name it returns.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

public class ClearFriendsInfoAction implements Action {
    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.imredux.actions.friendinfo.ClearFriendsInfoAction";
    }
}
