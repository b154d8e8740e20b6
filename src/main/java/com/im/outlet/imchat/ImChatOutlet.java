package com.im.outlet.imchat;

import java.util.List;

/**
 * Chat requests of the IM module.
 */
public class ImChatOutlet {

	/** Asks the chat relation of each uid; answered by 41027. */
	public static void queryChatRelationShip(List<Long> uids) {
		ImMessageSender.requestUidList(uids);
	}
}
