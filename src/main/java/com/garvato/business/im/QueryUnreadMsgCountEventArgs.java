/*
 * Event payload with final fields, pairing a buddy id with that buddy's unread message count.
 */
package com.garvato.business.im;

public final class QueryUnreadMsgCountEventArgs {
    private final long buddyId;
    private final int unreadMsgCount;

    public QueryUnreadMsgCountEventArgs(long buddyId, int unreadMsgCount) {
        this.buddyId = buddyId;
        this.unreadMsgCount = unreadMsgCount;
    }

    public long getBuddyId() {
        return this.buddyId;
    }

    public int getUnreadMsgCount() {
        return this.unreadMsgCount;
    }

    @Override
    public String toString() {
        // The string lists the count before the buddy id.
        return "QueryUnreadMsgCountEventArgs{unreadMsgCount=" + this.unreadMsgCount + ", buddyId=" + this.buddyId + '}';
    }
}
