package com.im.outlet.user;

import app.dispatch.ImSdk2;
import im.proto.message.PollRequest;

/**
 * Tells the IM user module about client-side events.
 */
public class ImUserSender {

	/** The request the IM module itself sends once the buddy list is in (ImSyncHandler). */
	public static void onBuddyListReady() {
		ImSdk2.getInstance().getCore().sendRequest(new PollRequest());
	}
}
