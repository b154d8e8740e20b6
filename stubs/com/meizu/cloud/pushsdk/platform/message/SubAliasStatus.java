// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only what this project calls.
package com.meizu.cloud.pushsdk.platform.message;

/** The answer of Meizu push to a request. */
public class SubAliasStatus extends BasicPushStatus {
}
