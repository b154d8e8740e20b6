/*
 * Writes each friend in the holder's friends list through the DAO with createOrUpdate and returns
 * null; an exception from createOrUpdate stops the loop and propagates out of call.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class SaveFriendsCallable
  implements Callable<Object>
{
  final Dao dao;
  final FriendBatchSaveConsumer holder;
  
  SaveFriendsCallable(FriendBatchSaveConsumer holder, Dao dao)
  {
    this.holder = holder;
    this.dao = dao;
  }
  
  @Override
  public Object call()
    throws Exception
  {
    for (ImFriendInfo info : (List<ImFriendInfo>) holder.friends) {
      dao.createOrUpdate(info);
    }
    return null;
  }
}
