/*
 * Error callback for deleting a friend from the database; it logs the throwable at error level
 * under the ImFriendCoreImpl tag and returns.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DelFriendErrorHandler
  implements Consumer<Throwable>
{
  final FriendRemovedHandler owner;
  
  DelFriendErrorHandler(FriendRemovedHandler owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.error("ImFriendCoreImpl", "db.delFriend failed.", throwable, new Object[0]);
  }
}
