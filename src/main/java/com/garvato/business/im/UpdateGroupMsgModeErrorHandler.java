/*
 * Error callback for updating a group's message receive mode; it logs a warning with the throwable
 * and leaves state and clients untouched.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UpdateGroupMsgModeErrorHandler
  implements Consumer<Throwable>
{
  final ImGroupCoreImpl owner;
  
  UpdateGroupMsgModeErrorHandler(ImGroupCoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.warn("ImGroupCoreImpl", "updateGroupMsgRevMode failed.", throwable);
  }
}
