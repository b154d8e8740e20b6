package com.garvato.business.chatroom;

import android.os.Looper;
import android.util.LongSparseArray;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.concurrent.TimeUnit;

public class ApprovalGroupHandler extends ImBaseHandler {

    /**
     * Pending emitters are keyed by id and each is removed once it has been answered.
     */
    LongSparseArray<m> pendingRequests = new LongSparseArray<>(2);

    public ApprovalGroupHandler(Looper looper) {
        super(looper);
    }

    @MessageId(message = 43061)
    public void onAddNewUserToGroupOrFolder(int iRet, boolean bIsMulti, int resultCode, int type, long resultKey, long reqSeq, byte resultMessage) {

        // Looks up the emitter by resultCode, so that field must match the key used when the
        // request was registered.
        MaybeEmitter emitter = pendingRequests.get(resultCode);
        // Answers only when reqSeq is the current user, so responses about other users are
        // ignored.
        if (emitter != null && !emitter.isDisposed() && CoreManager.getAuthCore().isMe(reqSeq)) {
            // Both 200 and 10102 count as success; any other code becomes an
            // ApprovalGroupException.
            if (iRet == 200 || iRet == 10102)
                emitter.onSuccess(iRet);
            else {
                emitter.onError(new ApprovalGroupException(iRet));
            }
            pendingRequests.remove(resultCode);
        }

        MLog.debug("JoinChatRoomHandler", "onAddNewUserToGroupOrFolder");
    }

    private Maybe<Long> getGroupIdObservable(long channelTopSid) {
        return Maybe.fromCallable(new CheckApprovalGroupCallable(this, channelTopSid))
                .map(new ApprovalCheckFunction(this));
    }

    /**
     * Times out after 15 seconds; the remove action then drops the pending entry so none are left
     * behind.
     */
    final Maybe<Integer> requestApproval(final long groupId, final long channelTopSid) {
        return Maybe.create(new ApprovalGroupSubscribe(this, groupId, channelTopSid))
                .timeout(15L, TimeUnit.SECONDS)
                .a(new ApprovalGroupRemoveAction(this, groupId));
    }

    public Maybe<Integer> getApprovalResult(long channelTopSid, final long userUid) {
        return getGroupIdObservable(channelTopSid)
                .flatMap(new ApprovalGroupRequestFunction(this, userUid));
    }
}
