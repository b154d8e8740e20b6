package com.yy.udbauth.ui.tools;

import com.yy.udbauth.AuthEvent;

/** Told when the login credit was renewed. */
public interface ResultCallback {
    void onCreditRenew(AuthEvent.CreditRenewEvent event);
}
