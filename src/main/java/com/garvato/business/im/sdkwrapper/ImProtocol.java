package com.garvato.business.im.sdkwrapper;

import androidx.annotation.NonNull;

import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.event.IdListEventArgs;
import com.garvato.business.im.event.StatusEventArgs;
import com.garvato.business.im.event.UserIdentityEvent;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ImProtocol {

    /**
     * Lazy access point to ProtocolProcessor, which is package-private.
     */
    static class ProcessorHolder {
        public static ImProtocol getInstance() {
            return ProtocolProcessor.INSTANCE;
        }
    }

    /**
     * Must run before any request, since replies only arrive after the handler is registered.
     */
    void initialize();

    io.reactivex.l<Long> getMyImId();

    io.reactivex.l<IdListEventArgs> getBuddyList();

    io.reactivex.l<UserIdentityEvent> updateRemarksOfUser(long uid, String remarks);

    io.reactivex.l<StatusEventArgs> removeFriend(long uid);

    io.reactivex.A<List<UserOfIm>> requestBaseUserInfo(List<Long> uidList, Map<Long, String> names);

    io.reactivex.l<List<Long>> removeFromBlacklist(int taskId, List<Long> uidList);

    io.reactivex.l<Collection<Long>> checkBlacklist(int taskId, Collection<Long> uids);

    io.reactivex.l<Boolean> checkBlacklist(int taskId, long toBeCheckedUid);

    io.reactivex.l<Long> addToBlackList(long uid);

    io.reactivex.l<FriendVerificationPolicy> getMyFriendVerificationPolicy();

    io.reactivex.l<FriendVerificationPolicy> setMyFriendVerificationPolicy(@NonNull final FriendVerificationPolicy policy);
}
