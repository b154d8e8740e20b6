package com.im.outlet.imchat;

import com.duowan.mobile.utils.LogUtil;

import java.util.List;

/**
 * Chat requests of the IM module. No packet for the chat relationship query is known in this
 * tree, so it is logged and not sent.
 */
public class ImChatOutlet {

	public static void queryChatRelationShip(List<Long> uids) {
		LogUtil.warn("ImModule", "queryChatRelationShip: %d uids, no request known, not sent", uids == null ? 0 : uids.size());
	}
}
