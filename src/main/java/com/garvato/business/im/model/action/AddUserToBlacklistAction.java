/*
 * Action carrying the id of one user to blacklist; the uid is a final primitive, so it is never
 * null and never changes.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

public final class AddUserToBlacklistAction implements Action {

    private final long uid;

    public AddUserToBlacklistAction(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.AddUserToBlacklistAction";
    }
}
