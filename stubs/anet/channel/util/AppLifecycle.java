// Stand-in for the Alibaba network channel SDK (anet.channel), which no registry serves: only what this project calls.
package anet.channel.util;

/** Tells the channel SDK the app came to the foreground; here it does nothing. */
public class AppLifecycle {
    public static void onForeground() {
    }
}
