/*
 * Process-wide singleton tracking the joined channel's topSid and subSid plus the chat room id
 * found for that topSid, and pushing (chatRoomId, topSid) pairs to registered Flowable emitters.
 * onJoin resets the room id and notifies when topSid changes, and updateChatRoomId records an id
 * only for the current topSid before notifying. Each notification reaches every live emitter and
 * prunes null or cancelled ones. Subscribers arrive through getRoomIdFlowable, and
 * mChatRoomIdEmitters is guarded by synchronizing on the list itself.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

public enum ChannelInfoStore {
    INSTANCE;

    private static final String TAG = "ChannelInfoStore";
    /**
     * Pairs each chatRoomId write in updateChatRoomId with its notification; onJoin writes
     * chatRoomId without taking it.
     */
    private Object mWriteChatIdLock;
    private long subSid;
    /**
     * Live subscriber emitters; every access in this class synchronizes on this list.
     */
    List<FlowableEmitter> mChatRoomIdEmitters;
    long topSid;
    /**
     * Holds -1 until a room id is recorded for the current topSid, and is set back to -1 whenever
     * onJoin sees a different topSid.
     */
    long chatRoomId;

    ChannelInfoStore() {
        mWriteChatIdLock = new Object();
        chatRoomId = -1L;
        mChatRoomIdEmitters = new ArrayList<>(5);
    }

    /**
     * Walks from the end so removing an entry does not skip the next one. Every live emitter gets
     * the current pair and null or cancelled ones are dropped. Example: three emitters with the
     * middle one cancelled give two onNext calls and leave two entries.
     */
    private void notifyWhenRoomIdChanged() {
        synchronized (mChatRoomIdEmitters) {
            int i;
            for (i = mChatRoomIdEmitters.size() - 1; i >= 0; i--) {
                FlowableEmitter e = mChatRoomIdEmitters.get(i);
                if (e != null && !e.isCancelled()) {
                    e.onNext(new ChatRoomIdPair(chatRoomId, topSid));
                } else {
                    mChatRoomIdEmitters.remove(e);
                }
            }
            MLog.debug(TAG, "notifyWhenRoomIdChanged emitters size:%d", mChatRoomIdEmitters.size());
        }
    }

    /**
     * Same walk and pruning as notifyWhenRoomIdChanged, logging under its own message.
     */
    private void notifyWhenTopSidChanged() {
        synchronized (mChatRoomIdEmitters) {
            int i;
            for (i = mChatRoomIdEmitters.size() - 1; i >= 0; i--) {
                FlowableEmitter e = mChatRoomIdEmitters.get(i);
                if (e != null && !e.isCancelled()) {
                    e.onNext(new ChatRoomIdPair(chatRoomId, topSid));
                } else {
                    mChatRoomIdEmitters.remove(e);
                }
            }
            MLog.debug(TAG, "notifyWhenTopSidChanged emitters size:%d", mChatRoomIdEmitters.size());
        }
    }

    /**
     * Prunes null or cancelled emitters without emitting anything, under the same list lock.
     */
    final void removeEmitters() {
        synchronized (mChatRoomIdEmitters) {
            for (int i = mChatRoomIdEmitters.size() - 1; i >= 0; i--) {
                FlowableEmitter e = mChatRoomIdEmitters.get(i);
                if (e == null || e.isCancelled()) {
                    mChatRoomIdEmitters.remove(e);
                }
            }
        }
    }

    /**
     * Builds a new pair from the current fields on each call; nothing is cached.
     */
    public ChatRoomIdPair getChatRoomId() {
        return new ChatRoomIdPair(chatRoomId, topSid);
    }

    /**
     * DROP discards pairs pushed while the subscriber has no outstanding request. The filter is
     * built with expectedTopSid, distinctUntilChanged suppresses a pair equal by
     * ChatRoomIdPair.equals to the one before, and ChannelInfoCleanupAction runs once the stream
     * completes, errors or is cancelled.
     */
    public Flowable<ChatRoomIdPair> getRoomIdFlowable(final long expectedTopSid) {
        return Flowable.create(new ChannelIdEmitterSubscribe(this), BackpressureStrategy.DROP)
                .filter(new TopSidMatchPredicate(this, expectedTopSid))
                .distinctUntilChanged()
                .doFinally(new ChannelInfoCleanupAction(this));
    }


    public long getSubSid() {
        return subSid;
    }

    public long getTopSid() {
        return topSid;
    }

    /**
     * A changed topSid clears chatRoomId and notifies before topSid and subSid are assigned, so
     * that notification carries -1 with the previous topSid. Example: with topSid 10, onJoin(20,
     * 3) emits (-1, 10), then stores 20 and 3. Rejoining the same topSid only updates subSid,
     * keeping the room id and notifying nobody.
     */
    public void onJoin(long nextTopSid, long nextSubSid) {
        if (topSid != nextTopSid) {
            chatRoomId = -1L;
            notifyWhenTopSidChanged();
        }
        topSid = nextTopSid;
        subSid = nextSubSid;
    }

    /**
     * Ignores ids reported for any topSid other than the current one, so a late result for an
     * earlier topSid cannot overwrite the room id. Example: with topSid 20, updateChatRoomId(10,
     * 7) does nothing, while updateChatRoomId(20, 7) stores 7 and emits (7, 20).
     */
    public void updateChatRoomId(long current, long chatGroupId) {
        if (topSid != current) {
            return;
        }
        synchronized (mWriteChatIdLock) {
            chatRoomId = chatGroupId;
            notifyWhenRoomIdChanged();
        }

    }
}
