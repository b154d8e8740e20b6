/*
 * Keeps at most one pending join per group id and turns join responses into Rx Maybe results.
 * joinChatRoom runs the pending check first, then builds the inner join Maybe, and
 * onJoinGroupOrFolderRes completes the emitter it finds in pendingJoins. doFinally actions remove
 * the map entry once a join ends.
 */
package com.garvato.business.chatroom;

import android.os.Looper;
import android.util.LongSparseArray;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class JoinChatRoomHandler extends ImBaseHandler {

    // one group id map to one joiner
    LongSparseArray<io.reactivex.MaybeEmitter<Long>> pendingJoins = new LongSparseArray<>(2);

    public JoinChatRoomHandler(Looper looper) {
        super(looper);
    }

    @ImBaseHandler.MessageId(message = 43060)
    public void onJoinGroupOrFolderRes(int resCode, long uid, int mgId, int folderId, long seq,
            byte flag) {
        // The int mgId is widened to a long key. A response for a group with no pending join, for
        // an emitter that is already disposed, or for another user's uid leaves the map untouched.
        io.reactivex.MaybeEmitter<Long> emitter = pendingJoins.get(mgId);
        if (emitter != null && !emitter.isDisposed() && CoreManager.getAuthCore().isMe(uid)) {
            // 200 succeeds with the group id; any other code fails, e.g. 403 gives a
            // JoinGroupException with errorCode 403.
            if (resCode == 200) {
                emitter.onSuccess((long) mgId);
            } else {
                emitter.onError(new JoinGroupException(resCode));
            }
            // Removed here so a later join for the same group passes the pending check.
            pendingJoins.remove(mgId);
        }

        MLog.debug("JoinChatRoomHandler", "onJoinGroupOrFolderRes %d %d %d %d %d", resCode, mgId,
                uid, seq, flag);
    }

    /**
     * The inner Maybe fails after 15 s with no result, and its doFinally removes the entry on
     * success, error, timeout or dispose.
     */
    final io.reactivex.Maybe<Long> createJoinObservable(long groupId, String joinInfo) {
        return io.reactivex.Maybe
                .create(new JoinGroupSubscriber(this, groupId, joinInfo))
                .timeout(15L, TimeUnit.SECONDS)
                .doFinally(new JoinTimeoutRemoveAction(this, groupId));
    }

    private io.reactivex.Maybe<Long> checkPendingJoin(long groupId) {
        return io.reactivex.Maybe.fromCallable(new JoinPendingCallable(this, groupId));
    }

    public io.reactivex.Maybe<Long> joinChatRoom(long gid, String joinInfo) {
        MLog.debug("JoinChatRoomHandler", "joinChatRoom");
        // Set only after the pending check passes, so a call rejected with CODE_ON_PROCESSING
        // never removes the entry of the join already running.
        final AtomicBoolean joinStarted = new AtomicBoolean();
        final JoinRoomRemoveAction removeAction = new JoinRoomRemoveAction(this, gid);
        return checkPendingJoin(gid)
                .doOnSuccess(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long id) {
                        joinStarted.set(true);
                    }
                })
                .flatMap(new JoinChatRoomFunction(this, joinInfo))
                .timeout(10L, TimeUnit.SECONDS)
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (joinStarted.get()) {
                            removeAction.run();
                        }
                    }
                });
    }
}
