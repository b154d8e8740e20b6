// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.login;

import android.content.Context;

public class LoginInfoCache {
    private static final LoginInfoCache INSTANCE = new LoginInfoCache();
    private volatile String phoneNumber;

    public static LoginInfoCache from(Context context) {
        return INSTANCE;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
