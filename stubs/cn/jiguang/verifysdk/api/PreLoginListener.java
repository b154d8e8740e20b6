// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
