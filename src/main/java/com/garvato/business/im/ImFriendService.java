/*
 * Declares friend table operations, each returning an RxJava Maybe; the delete methods report an
 * Integer count, while the get, save and update methods emit friend records.
 */
package com.garvato.business.im;

import io.reactivex.Maybe;

import java.util.List;

public interface ImFriendService {
   Maybe<List<ImFriendInfo>> getFriendList();

   Maybe<List<ImFriendInfo>> getUnFriendList();

   Maybe<ImFriendInfo> saveFriend(ImFriendInfo info);

   Maybe<Integer> deleteFriends(List<Long> uids, Object tag);

   Maybe<Integer> deleteFriend(long uid);

   Maybe<ImFriendInfo> updateFriend(ImFriendInfo info);

   Maybe<List<ImFriendInfo>> saveFriendList(List<ImFriendInfo> list);

   Maybe<List<ImFriendInfo>> updateFriendList(List<ImFriendInfo> list);
}
