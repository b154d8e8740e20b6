package com.garvato.business.chatroom;

/**
 * A group made on the server's notify: the notify's last value, the new group's id and the
 * channel top sid the creation was asked for.
 */
public class CreateGroupResult {
    public final long reason;
    public final long groupId;
    public final long sid;

    public CreateGroupResult(long reason, long groupId, long sid) {
        this.reason = reason;
        this.groupId = groupId;
        this.sid = sid;
    }
}
