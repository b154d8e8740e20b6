/*
 * Event data for one group message: the sender id, the group id and the ImGroupMsgInfo itself, all
 * set once in the constructor and read back through getters.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.ImGroupMsgInfo;

public class GroupMessageEventArgs{
    private final long fromId;
    private final long groupId;
    private final ImGroupMsgInfo message;

    public GroupMessageEventArgs(long fromId, long groupId, ImGroupMsgInfo message) {
        this.fromId = fromId;
        this.groupId = groupId;
        this.message = message;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getFromId() {
        return fromId;
    }

    public ImGroupMsgInfo getMessage() {
        return message;
    }
}
