package com.yy.udbauth.ui.tools;

import com.yy.udbauth.AuthEvent;

/** Gets the answer of a login started from a web page: a login, or a timeout. */
public interface UiHelper {
    void onLogin(AuthEvent.LoginEvent event);

    void onTimeout();
}
