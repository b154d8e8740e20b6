/*
 * Plain holder pairing a peer uid with an unread count and latest message.
 */
package com.garvato.business.privatemsg;

public class ConversationSnapshot {
    public long uid;
    public int unreadCount;
    public PrivateMsgInfo latestMsg;
}
