/*
 * Action whose payload is a uid list read through getUids; Java supplies the no-argument
 * constructor because none is declared.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

import java.util.List;

public class UpdateBlacklistAction implements Action {


    private List<Long> uids;

    public List<Long> getUids() {
        return uids;
    }

    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.UpdateBlacklistAction";
    }
}
