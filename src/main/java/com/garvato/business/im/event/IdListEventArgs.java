/*
 * Groups two id lists with the FriendList they belong to; all three references are stored as
 * passed, without copying.
 */
package com.garvato.business.im.event;

import androidx.annotation.NonNull;

import com.garvato.business.im.chat.store.FriendList;

import java.util.List;

/**
 * id列表
 */
public class IdListEventArgs {
    private final FriendList owner;
    private final List<Long> ids;
    private final List<Long> targets;

    /**
     * Note the argument order: ids, then owner, then targets.
     */
    public IdListEventArgs(@NonNull List<Long> ids, @NonNull FriendList owner, @NonNull List<Long> targets) {
        this.owner = owner;
        this.ids = ids;
        this.targets = targets;
    }

    public List<Long> getTargets() {
        return targets;
    }

    public List<Long> getIds() {
        return ids;
    }

    public FriendList getOwner() {
        return owner;
    }
}
