package com.garvato.business.security;

/**
 * Parent (teenager) mode: on or off, and the page that turns it off.
 */
public class ParentModeModel {
    private boolean state;
    private String closeTeenagerUrl;

    public ParentModeModel(boolean state, String closeTeenagerUrl) {
        this.state = state;
        this.closeTeenagerUrl = closeTeenagerUrl;
    }

    /** Parent mode off, no page. */
    public static ParentModeModel getDeafult() {
        return new ParentModeModel(false, "");
    }

    public boolean getState() {
        return state;
    }

    public String getCloseTeenagerUrl() {
        return closeTeenagerUrl;
    }
}
