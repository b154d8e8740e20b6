/*
 * Error callback for resetting message read state in the database; it writes a fixed error log
 * line and drops the throwable itself.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ResetReadStateErrorHandler
  implements Consumer<Throwable>
{
  final Im1v1CoreImpl owner;
  
  ResetReadStateErrorHandler(Im1v1CoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.error("Im1v1CoreImpl", "resetDBMsgReadState friend read state failed.");
  }
}
