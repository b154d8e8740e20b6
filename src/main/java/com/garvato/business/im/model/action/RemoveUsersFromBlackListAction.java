/*
 * Action carrying the uids to take off the blacklist, wrapped in an ImmutableList at construction
 * and returned through a getter typed as a plain List.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.collection.ImmutableList;

import java.util.List;

public final class RemoveUsersFromBlackListAction implements Action {

    /**
     * Final, so the wrapper set in the constructor is never replaced.
     */
    private final ImmutableList<Long> uids;

    public RemoveUsersFromBlackListAction(List<Long> uids) {
        this.uids = new ImmutableList<>(uids, true);
    }

    public List<Long> getUids() {
        return uids;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.RemoveUsersFromBlackListAction";
    }
}
