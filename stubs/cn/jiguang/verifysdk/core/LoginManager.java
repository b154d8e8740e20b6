// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public final AtomicBoolean loginInProgress = new AtomicBoolean(false);
    private volatile int timeout;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
