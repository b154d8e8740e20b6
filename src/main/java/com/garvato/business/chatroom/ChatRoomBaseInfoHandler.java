/*
 * Turns asynchronous IM group-property callbacks into RxJava Maybe results, for a single room or a
 * batch. Single waiters sit in pendingRoomEmitters under the callback's map keys, and one batch
 * waiter sits in pendingGroupListEmitter. onGetGroupSimplePropertyRes updates ChatRoomStore,
 * settles the matching waiters and saves the updated list through IImDbCore. The public entry
 * points first run a callable, whose null result ends the chain empty, then flatMap into request
 * Maybes that time out after 15 seconds and run a cleanup action when they end.
 */
package com.garvato.business.chatroom;

import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import app.im.handler.ImBaseHandler;
import net.renvatec.IdNameInfo;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.db.DbManager;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ChatRoomBaseInfoHandler extends ImBaseHandler {
    private IImDbCore dbCore;

    /**
     * Single-room waiters; a callback completes every one whose key appears in its map, without
     * removing it here.
     */
    LongSparseArray<MaybeEmitter<ImGroupInfo>> pendingRoomEmitters;
    /**
     * A single slot, so only one batch request can wait at a time; the callback delivers to
     * whichever emitter it holds.
     */
    io.reactivex.MaybeEmitter<List<ImGroupInfo>> pendingGroupListEmitter;
    /**
     * Any key listed here blocks delivery of a callback's list to pendingGroupListEmitter; see
     * isNotExcluded.
     */
    private Collection<Long> excludedRoomIds;


    public ChatRoomBaseInfoHandler(Looper looper) {
        super(looper);
        pendingRoomEmitters = new LongSparseArray<>(2);
        dbCore = DbManager.getDb(IImDbCore.class);
    }

    @MessageId(message = 43006)
    public void onGetGroupSimplePropertyRes(Map<Integer, IdNameInfo> params) {
        if (params == null) {
            MLog.error("ChatRoomBaseInfoHandler", "onGetGroupSimplePropertyRes get null");
            return;
        }

        // When ChatRoomStore does not treat the keys as chat rooms, the callback is ignored: no
        // store update, no emitter settled, nothing saved.
        if (!ChatRoomStore.INSTANCE.isChatRoom(params.keySet())) {
            MLog.info("ChatRoomBaseInfoHandler", "not chat room..");
            return;
        }

        // The store update runs before the emitters read getGroupInfo, and its returned list is
        // what gets saved and handed to the batch emitter.
        final List<ImGroupInfo> simpleGroupInfoList = ChatRoomStore.INSTANCE.updateRoomListBySimple(params);

        for (Integer key : params.keySet()) {
            // Null keys are skipped because looking one up would require unboxing it.
            if (key == null) continue;
            MaybeEmitter<ImGroupInfo> e = pendingRoomEmitters.get(key);

            if (e != null && !e.isDisposed()) {
                e.onSuccess(ChatRoomStore.INSTANCE.getGroupInfo(key));
            }
        }

        // Saving is fire-and-forget: success is ignored and errors go to
        // GroupInfoListErrorConsumer, so a database failure never reaches the waiting emitters.
        dbCore.saveGroups(simpleGroupInfoList)
                .subscribe(Functions.emptyConsumer(),
                        new GroupInfoListErrorConsumer(this));

        // The batch emitter gets the whole list only if none of the callback's keys is excluded;
        // otherwise it keeps waiting, up to the 15-second timeout in loadRoomsByIds.
        MaybeEmitter<List<ImGroupInfo>> e = pendingGroupListEmitter;
        if (e != null && !e.isDisposed()) {
            if (isNotExcluded(params.keySet())) {
                pendingGroupListEmitter.onSuccess(simpleGroupInfoList);
            }
        }
        MLog.debug("ChatRoomBaseInfoHandler", "onGetGroupSimplePropertyRes");
    }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, so getRoomById then emits
     * nothing and sends no query.
     */
    private Maybe<Long> loadRoomId(final long channelTopSid) {
        return Maybe
                .fromCallable(new BaseInfoCancelCallable(this, channelTopSid));
    }

    /**
     * Fails with TimeoutException if no result arrives within 15 seconds; BaseInfoRemoveAction
     * runs with groupId after success, error, timeout or disposal.
     */
    Maybe<ImGroupInfo> queryRoomById(final long groupId) {
        return Maybe.create(new BaseInfoSubscribe(this, groupId))
                .timeout(15L, TimeUnit.SECONDS)
                .doFinally(new BaseInfoRemoveAction(this, groupId));
    }

    /**
     * Produces a Long through BatchRequestCheckCallable; a null result ends getRoomsByIds empty
     * before any batch request is made.
     */
    private Maybe<Long> queryRoomsByIds(final Collection<Long> groupIds) {
        return Maybe.fromCallable(new BatchRequestCheckCallable(this));
    }

    /**
     * Fails with TimeoutException if no result arrives within 15 seconds; BaseInfoClearAction runs
     * after any termination or disposal, given only the handler since the batch slot is a single
     * field.
     */
    Maybe<List<ImGroupInfo>> loadRoomsByIds(final Collection<Long> groupIds) {
        return Maybe.create(new BatchBaseInfoSubscribe(this, groupIds))
                .timeout(15L, TimeUnit.SECONDS)
                .doFinally(new BaseInfoClearAction(this));
    }

    public Maybe<ImGroupInfo> getRoomById(final long channelTopSid) {
        return loadRoomId(channelTopSid).flatMap(new GroupBaseInfoFunction(this));
    }

    public Maybe<List<ImGroupInfo>> getRoomsByIds(final Collection<Long> channelTopSids) {
        return queryRoomsByIds(channelTopSids).flatMap(new BatchBaseInfoFunction(this, channelTopSids));
    }

    /**
     * Each excluded id is narrowed to int to compare with the Integer keys. Example: excluded [7]
     * with keys {7, 9} returns false, and with keys {9} returns true; a null or empty collection
     * always returns true.
     */
    private boolean isNotExcluded(@NonNull Set<Integer> keySet) {
        Collection<Long> ids = excludedRoomIds;
        if (ids != null && !ids.isEmpty()) {
            for (Long l : excludedRoomIds) {
                if (keySet.contains((int) l.longValue())) {
                    return false;
                }
            }
        }
        return true;
    }
}
