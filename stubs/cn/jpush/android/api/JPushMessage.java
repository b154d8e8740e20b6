// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.api;

/** The result of a JPush tag, alias or mobile number operation. */
public class JPushMessage {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
