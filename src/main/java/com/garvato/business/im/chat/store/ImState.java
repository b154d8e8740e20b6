/*
 * Root state of the IM store. It pairs an immutable FriendList and uid lists with a user map keyed
 * by uid. The user map is not copied between states: Builder2(other) hands the same ArrayMap to
 * the next ImState, so putMember and putAllMembers change it for every state built from it. All
 * access to that map is synchronized on the map itself. Reducers look members up with
 * getMemberByUid and write replacements with putMember.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.model.store.State;
import com.yy.utils.optional.Optional;
import com.garvato.business.user.UserInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImState extends State {

    private final FriendList friendList;
    /**
     * Fallback returned by getFriendList while friendList is null, as in the state ImStore starts
     * with.
     */
    private static final FriendList emptyFriendList = FriendList.createEmpty();
    private final int statusCode;
    private final ImmutableList<Long> otherUids;
    private final ImmutableList<Long> blacklistUids;
    private final UserOfIm selfMember;
    private final UserInfo.OnlineState onlineState;
    private final ArrayMap<Long, UserOfIm> members;

    public ImmutableList<Long> getBlacklistUids() {
        return this.blacklistUids;
    }

    /**
     * Copies the values under the lock and wraps the copy, so later member changes do not show in
     * the returned set.
     */
    public Set<UserOfIm> getMemberSet() {
        synchronized (members) {
            return Collections.unmodifiableSet(new HashSet<>(members.values()));
        }
    }

    public FriendList getFriendList() {
        return Optional.ofNullable(friendList).orElse(emptyFriendList);
    }

    public void putMember(UserOfIm user) {
        if (user == null) {
            return;
        }
        // Replaces any entry with the same id; a null user is ignored.
        synchronized (members) {
            members.remove(user.getId());
            members.put(user.getId(), user);
        }
    }

    /**
     * Replaces the entries for every key in users and leaves other members in place; a null map
     * does nothing.
     */
    public void putAllMembers(Map<Long, UserOfIm> users) {
        if (users == null) {
            return;
        }
        synchronized (members) {
            members.removeAll(users.keySet());
            members.putAll(users);
        }
    }

    /**
     * Read under the same lock as the writers.
     */
    public UserOfIm getMemberByUid(long uid) {
        synchronized (members) {
            return members.get(uid);
        }
    }

    private ImState(Builder2 builder) {
        super(builder);
        this.friendList = builder.friendList;
        this.statusCode = builder.statusCode;
        this.selfMember = builder.selfMember;
        this.onlineState = builder.onlineState;
        this.members = builder.members;
        // Null uid lists become empty ones, so blacklistUids and otherUids are never null.
        this.blacklistUids = new ImmutableList<>(builder.blacklistUids == null ? Collections.emptyList() : builder.blacklistUids, true);
        this.otherUids = new ImmutableList<>(builder.otherUids == null ? Collections.emptyList() : builder.otherUids, true);
    }
    
    public static class Builder2 extends Builder<ImState> {
        private FriendList friendList;
        public Builder2() {
            // this(null) returns at once, so only this constructor allocates a fresh member map,
            // sized for 128 entries.
            this(null);
            members = new ArrayMap<>(128);
        }

        public Builder2(ImState other) {
            if (other == null) return;
            // Shares the member map by reference rather than copying it.
            this.members = other.members;
            this.friendList = other.friendList;
            this.blacklistUids = other.blacklistUids;
            this.otherUids = other.otherUids;
            this.statusCode = other.statusCode;
            this.onlineState = other.onlineState;
            this.selfMember = other.selfMember;
        }

        private ArrayMap<Long,UserOfIm> members;
        private List<Long> otherUids;
        private List<Long> blacklistUids;

        private UserInfo.OnlineState onlineState;

        private int statusCode;

        private UserOfIm selfMember;

        public Builder2 setFriendList(FriendList friendList) {
            this.friendList = friendList;
            return this;
        }

        public Builder2 setBlacklistUids(List<Long> blacklistUids) {
            this.blacklistUids = blacklistUids;
            return this;
        }

        public Builder2 setOtherUids(List<Long> otherUids) {
            this.otherUids = otherUids;
            return this;
        }

        @NonNull
        @Override
        public ImState build() {
            return new ImState(this);
        }
    }
}
