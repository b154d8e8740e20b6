/*
 * Immutable pair of a chat room id and a top sid, emitted together to channel-id subscribers.
 */
package com.garvato.business.chatroom;

public class ChatRoomIdPair {

    public final long chatRoomId;

    public final long topSid;

    public ChatRoomIdPair(long chatRoomId, long topSid) {
        this.chatRoomId = chatRoomId;
        this.topSid = topSid;
    }

}
