/*
 * Event data for a batch of group messages, tagged with a group id and a folder id.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.ImGroupMsgInfo;

import java.util.Collections;
import java.util.List;

/**
 * 群消息列表
 */
public final class GroupMessagesEventArgs {
    final long groupId;
    final long folderId;
    final List<ImGroupMsgInfo> messages;

    public GroupMessagesEventArgs(long groupId, long folderId, List<ImGroupMsgInfo> messages) {
        this.groupId = groupId;
        this.folderId = folderId;
        // Receivers get a read-only view, though it still shows later changes the sender makes to
        // the original list; a null list stays null.
        this.messages = messages == null ? null : Collections.unmodifiableList(messages);
    }

    public List<ImGroupMsgInfo> getMessages() {
        return messages;
    }

    public long getFolderId() {
        return folderId;
    }

    public long getGroupId() {
        return groupId;
    }
}
