/*
 * State callback that AuthInitializer.init installs on AuthJNI; it only keeps the initializer and
 * context it was given.
 */
package com.yy.udbauth;

import android.content.Context;

import com.yy.udbauth.ui.UiMarker;

class ManagerCallback implements UiMarker {
    final Context context;
    final AuthInitializer manager;

    ManagerCallback(AuthInitializer manager,
                    Context context) {
        this.manager = manager;
        this.context = context;
    }
}
