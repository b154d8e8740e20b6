/*
 * Reactive contract for friend, profile, blacklist and verification-policy requests, each
 * returning a Maybe or Single that ends with the matching reply, or errors. ProcessorHolder hands
 * out the ProtocolProcessor enum singleton as the implementation.
 */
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

    static class ProcessorHolder {
        public static ImProtocol getInstance() {
            return ProtocolProcessor.INSTANCE;
        }
    }

    /**
     * In ProtocolProcessor this starts the handler thread and registers the handler built with the
     * bus; a second call while already initialized does nothing.
     */
    void initialize();

    io.reactivex.Maybe<Long> getMyImId();

    io.reactivex.Maybe<IdListEventArgs> getBuddyList();

    io.reactivex.Maybe<UserIdentityEvent> updateRemarksOfUser(long uid, String remarks);

    io.reactivex.Maybe<StatusEventArgs> removeFriend(long uid);

    io.reactivex.Single<List<UserOfIm>> requestBaseUserInfo(List<Long> uidList, Map<Long, String> names);

    io.reactivex.Maybe<List<Long>> removeFromBlacklist(int taskId, List<Long> uidList);

    /**
     * The two overloads differ in result: the uid set the reply reports, or whether one uid is in
     * it.
     */
    io.reactivex.Maybe<Collection<Long>> checkBlacklist(int taskId, Collection<Long> uids);

    io.reactivex.Maybe<Boolean> checkBlacklist(int taskId, long toBeCheckedUid);

    io.reactivex.Maybe<Long> addToBlackList(long uid);

    io.reactivex.Maybe<FriendVerificationPolicy> getMyFriendVerificationPolicy();

    io.reactivex.Maybe<FriendVerificationPolicy> setMyFriendVerificationPolicy(@NonNull final FriendVerificationPolicy policy);
}
