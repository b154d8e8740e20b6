/*
 * Broadcasts full group properties from an IM callback to every open requestGroupInfo stream and
 * saves them through IImDbCore. Pending ObservableEmitters live in one list guarded by
 * emitterLock. Each callback sends each reported group to every emitter, and requestGroupInfo
 * narrows the stream to its own groupId downstream. Disposed emitters are not pruned during
 * delivery; removeDisposedEmitters drops them.
 */
package com.garvato.business.chatroom;

import android.os.Looper;

import app.im.handler.ImBaseHandler;
import net.renvatec.BattleConfig;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.db.DbManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatRoomDetailsHandler extends ImBaseHandler {

    private IImDbCore dbCore;
    /**
     * Waiters for group info; read and changed only while holding emitterLock in this class.
     */
    List<ObservableEmitter<ImGroupInfo>> pendingEmitters;
    Object emitterLock;

    public ChatRoomDetailsHandler(Looper looper) {
        super(looper);
        pendingEmitters = new ArrayList<>(2);
        emitterLock = new Object();
        dbCore = DbManager.getDb(IImDbCore.class);
    }

    @MessageId(message = 43001)
    public void onGetGroupPropertyRes(Long iResCode, Map<Integer, BattleConfig> res) {
        if (res == null) {
            MLog.error("ChatRoomDetailsHandler", "onGetGroupPropertyRes params null");
            return;
        }
        // Uses res only after the null check above.
        if (!ChatRoomStore.INSTANCE.isChatRoom(res.keySet())
                || iResCode != 200L) return;
        MLog.debug("ChatRoomDetailsHandler", "onGetGroupPropertyRes params:%s", res);
        // The store update runs before delivery, and its returned list is what gets saved below.
        final List<ImGroupInfo> updateRoomList = ChatRoomStore.INSTANCE.updateChatRoomList(res);
        // Each key reaches every emitter: two keys and three emitters give six onNext calls, and
        // onNext on an already disposed emitter has no effect.
        for (Integer key : res.keySet()) {
            if (key == null) continue;
            // The loop walks a copy, so an emitter pruned during onNext does not shift it.
            synchronized (emitterLock) {
                List<ObservableEmitter<ImGroupInfo>> snapshot = new ArrayList<>(pendingEmitters);
                for (int i = 0, size = snapshot.size(); i < size; i++) {
                    ObservableEmitter<ImGroupInfo> e = snapshot.get(i);
                    if (e != null) {
                        e.onNext(ChatRoomStore.INSTANCE.getGroupInfo(key));
                    }
                }
            }
        }
        // Errors from saving go only to GroupPropertyErrorConsumer; the emitters have already
        // received the data by then.
        dbCore.saveGroups(updateRoomList)
                .subscribe(Functions.emptyConsumer(),
                        new GroupPropertyErrorConsumer(this));
    }

    //clean up the disposed emitters as much as we can
    final void removeDisposedEmitters() {
        synchronized (emitterLock) {
            // Walks indexes from the end so remove(i) does not shift entries still to be checked.
            for (int i = pendingEmitters.size() - 1; i >= 0; i--) {
                ObservableEmitter<ImGroupInfo> e = pendingEmitters.get(i);
                if (e == null || e.isDisposed()) {
                    pendingEmitters.remove(i);
                }
            }
        }
    }

    /**
     * The filter comes before timeout, so non-matching items do not reset the timer. The timeout
     * bounds the wait before each item rather than the whole stream: if no matching item arrives
     * within 15 seconds of subscription or of the previous item, the stream fails with
     * TimeoutException. ChatRoomDetailsAction runs after any termination or disposal.
     */
    public Observable<ImGroupInfo> requestGroupInfo(final long groupId) {
        return Observable
                .create(new ChatRoomGroupInfoSubscribe(this, groupId))
                .filter(new GroupIdMatchPredicate(this, groupId))
                .timeout(15L, TimeUnit.SECONDS)
                .doFinally(new ChatRoomDetailsAction(this));
    }
}
