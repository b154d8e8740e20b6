// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only what this project calls.
package com.meizu.cloud.pushsdk.notification;

/** How Meizu push builds its notifications. */
public class PushNotificationBuilder {
}
