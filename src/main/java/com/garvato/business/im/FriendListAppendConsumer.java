/*
 * On each emitted Long, which is ignored, it wraps the friend list and the buddy's getTimestamp
 * value into a new sync result, computes its max sequence and stores that buddy's seq in the
 * owner's buddySeqPairs.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

class FriendListAppendConsumer
  implements Consumer<Long>
{
  final List friends;
  final ImMsgSyncResult friend;
  final Im1v1CoreImpl owner;
  
  FriendListAppendConsumer(Im1v1CoreImpl owner, List friends, ImMsgSyncResult friend)
  {
    this.owner = owner;
    this.friends = friends;
    this.friend = friend;
  }
  
  @Override
  public void accept(Long value)
    throws Exception
  {
    ImMsgSyncResult syncResult = new ImMsgSyncResult(friends, friend.getTimestamp(), friends);
    Im1v1CoreImpl.MaxSeqResult seqResult = owner.computeMaxSeq(Collections.singletonList(syncResult));
    // The same getTimestamp value serves as the key and as the buddy looked up in the computed
    // result.
    owner.buddySeqPairs.put(friend.getTimestamp(), seqResult.getBuddySeq(friend.getTimestamp()));
  }
}
