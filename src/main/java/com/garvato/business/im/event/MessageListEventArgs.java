/*
 * Pairs a group id with a list of one-to-one messages.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

import java.util.Collections;
import java.util.List;

public final class MessageListEventArgs{
    private final long groupId;
    private final List<Im1v1MsgInfo> messages;

    public MessageListEventArgs(long groupId, List<Im1v1MsgInfo> messages) {
        this.groupId = groupId;
        // Stored as a read-only view of the caller's list; a null list stays null.
        this.messages = messages == null ? null : Collections.unmodifiableList(messages);
    }

    public long getGroupId() {
        return groupId;
    }

    public List<Im1v1MsgInfo> getMessages() {
        return messages;
    }
}
