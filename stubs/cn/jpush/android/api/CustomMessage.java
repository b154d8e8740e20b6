// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.api;

/** A custom (pass-through) message from JPush. */
public class CustomMessage {
    public String title;
    public String message;
}
