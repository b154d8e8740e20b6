/*
 * Carries a batch of one-to-one messages for a group id, plus a completion flag.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

import java.util.Collections;
import java.util.List;

public final class MessageBatchEventArgs{
    private final long groupId;
    private final List<Im1v1MsgInfo> messages;
    private final boolean complete;

    /**
     * This form always marks the batch complete and exposes the list as a read-only view; a null
     * list stays null.
     */
    public MessageBatchEventArgs(long groupId, List<Im1v1MsgInfo> messages) {
        this.groupId = groupId;
        this.messages = messages == null ? null : Collections.unmodifiableList(messages);
        this.complete = true;
    }

    public long getGroupId() {
        return groupId;
    }

    public List<Im1v1MsgInfo> getMessages() {
        return messages;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * This form takes the flag from the caller and keeps the list reference as given, without the
     * read-only wrapper.
     */
    public MessageBatchEventArgs(long groupId, List<Im1v1MsgInfo> messages, boolean complete) {
        this.groupId = groupId;
        this.messages = messages;
        this.complete = complete;
    }
}
