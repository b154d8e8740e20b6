package com.garvato.business.im.event;

/**
 * The unread message count of the chat with a buddy changed.
 */
public class UnreadCountEvent {

    private final long buddyId;

    private final int unreadCount;

    public UnreadCountEvent(long buddyId, int unreadCount) {
        this.buddyId = buddyId;
        this.unreadCount = unreadCount;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getCount() {
        return unreadCount;
    }
}
