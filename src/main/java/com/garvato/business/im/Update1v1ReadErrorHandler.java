/*
 * Logs a warning when marking 1v1 messages read fails, naming the buddy by the sync result's
 * getTimestamp value; the throwable is neither logged nor passed on.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Update1v1ReadErrorHandler
  implements Consumer<Throwable>
{
  final ImMsgSyncResult buddy;
  final Im1v1CoreImpl owner;
  
  Update1v1ReadErrorHandler(Im1v1CoreImpl owner, ImMsgSyncResult buddy)
  {
    this.owner = owner;
    this.buddy = buddy;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.warn("Im1v1CoreImpl", "update1v1MsgRead onFail, buddy id = " + buddy.getTimestamp());
  }
}
