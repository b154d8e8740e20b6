// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.api;

/** The result of a JPush command. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
