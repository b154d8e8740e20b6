// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: only what this project calls.
package com.igexin.sdk.message;

/** A notification shown by GeTui. */
public class GTNotificationMessage {
}
