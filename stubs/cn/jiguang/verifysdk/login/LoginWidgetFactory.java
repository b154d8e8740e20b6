// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.login;

import android.content.Context;

public final class LoginWidgetFactory {
    private LoginWidgetFactory() {
    }

    /** No login widget is installed here. */
    public static LoginWidget create(Context context, String name) {
        return null;
    }
}
