/*
 * Action carrying each user's UserInfo.OnlineState keyed by uid. The field is final, but the map
 * still belongs to the caller, and getOnlineStates returns that same map.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.garvato.business.user.UserInfo;

import java.util.Map;

public class UpdateUsersStatusAction implements Action {
    private final Map<Long, UserInfo.OnlineState> onlineStates;

    public UpdateUsersStatusAction(Map<Long, UserInfo.OnlineState> onlineStates) {
        this.onlineStates = onlineStates;
    }

    public Map<Long, UserInfo.OnlineState> getOnlineStates() {
        return onlineStates;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateUsersStatusAction";
    }
}
