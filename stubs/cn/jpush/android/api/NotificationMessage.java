// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.api;

/** A notification from JPush; notificationExtras holds the sender's JSON extras. */
public class NotificationMessage {
    public String notificationExtras;
}
