package com.im.outlet.user;

import com.duowan.mobile.utils.LogUtil;

/**
 * Tells the IM user module about client-side events. No packet for them is known in this tree, so
 * they are logged only.
 */
public class ImUserSender {

	public static void onBuddyListReady() {
		LogUtil.info("ImModule", "onBuddyListReady: no request known, not sent");
	}
}
