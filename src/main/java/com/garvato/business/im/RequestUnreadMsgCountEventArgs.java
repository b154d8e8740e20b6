/*
 * Event payload carrying a buddy id, read through getBuddyId and printed by toString.
 */
package com.garvato.business.im;

public class RequestUnreadMsgCountEventArgs {
    private long buddyId;

    public long getBuddyId() {
        return this.buddyId;
    }

    @Override
    public String toString() {
        return "RequestUnreadMsgCountEventArgs{buddyId=" + this.buddyId + '}';
    }
}
