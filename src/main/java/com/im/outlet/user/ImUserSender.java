package com.im.outlet.user;

import app.dispatch.ImSdkClient;
import im.proto.message.PollRequest;

/**
 * Tells the IM user module about client-side events.
 */
public class ImUserSender {

	/** The request the IM module itself sends once the buddy list is in (ImSyncHandler). */
	public static void onBuddyListReady() {
		ImSdkClient.getInstance().getCore().sendRequest(new PollRequest());
	}
}
