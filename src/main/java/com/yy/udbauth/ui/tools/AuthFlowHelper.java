package com.yy.udbauth.ui.tools;

/** Ends an account flow: every account screen is closed. */
public class AuthFlowHelper {
    public static void finishFlow() {
        ActivityStack.finishAll();
    }
}
