/*
 * Error callback for updating the group info list; it logs the throwable as a warning under the
 * ImGroupCoreImpl tag and does nothing more.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupInfoUpdateErrorHandler
  implements Consumer<Throwable>
{
  final ImGroupCoreImpl owner;
  
  GroupInfoUpdateErrorHandler(ImGroupCoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.warn("ImGroupCoreImpl", "updateGroupInfoList failed.", throwable);
  }
}
