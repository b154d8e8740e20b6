package com.garvato.business.im;

import io.reactivex.l;

import java.util.List;

/**
 * Friend list storage; each operation runs when its Observable is subscribed.
 */
public interface ImFriendService {
   l<List<ImFriendInfo>> getFriendList();

   l<List<ImFriendInfo>> getUnFriendList();

   l<ImFriendInfo> saveFriend(ImFriendInfo info);

   l<Integer> deleteFriends(List<Long> uids, Object tag);

   l<Integer> deleteFriend(long uid);

   l<ImFriendInfo> updateFriend(ImFriendInfo info);

   l<List<ImFriendInfo>> saveFriendList(List<ImFriendInfo> list);

   l<List<ImFriendInfo>> updateFriendList(List<ImFriendInfo> list);
}
