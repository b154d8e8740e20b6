// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.api;

/** Told of events of the login page (shown, login button clicked, closed). */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
