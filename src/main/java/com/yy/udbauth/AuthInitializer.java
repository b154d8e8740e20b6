/*
 * Eagerly created singleton whose init installs a ManagerCallback, holding this initializer and
 * the given context, as AuthJNI's state callback.
 */
package com.yy.udbauth;

import android.content.Context;

public class AuthInitializer {
    private boolean initialized = false;
    private static AuthInitializer INSTANCE = new AuthInitializer();

    public AuthInitializer() {

    }

    public static AuthInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        AuthJNI.getInstance().setStateCallback(new ManagerCallback(this, context));
    }
}
