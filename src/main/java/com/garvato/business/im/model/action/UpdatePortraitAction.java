/*
 * Action carrying a boxed uid and a map of portrait strings keyed by string, read back through
 * getters.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;

import java.util.Map;

public class UpdatePortraitAction implements Action {

    private Long uid;

    private Map<String, String> portrait;

    public Map<String, String> getPortrait() {
        return portrait;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * The type name is a fixed string, not derived from the class.
     */
    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.imredux.actions.friendinfo.UpdatePortraitAction";
    }
}
