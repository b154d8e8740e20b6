package com.yy.udbauth.ui.info;

/**
 * Texts and switches the app sets for the account screens; a null text keeps the layout's own.
 */
public class CommonInfo {
    /** Registering by SMS logs in at once. */
    public boolean smsRegLoginEnabled = true;
    /** Set when the account screens were opened for registering by SMS. */
    public boolean isSmsRegistration;
    public String findPasswordText;
    public String registerText;
    public String smsLoginText;
}
