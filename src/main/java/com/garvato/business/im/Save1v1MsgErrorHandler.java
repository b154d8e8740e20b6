/*
 * Error callback for saving a 1v1 message; it logs the throwable at error level under the
 * Im1v1CoreImpl tag and does nothing else.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Save1v1MsgErrorHandler
  implements Consumer<Throwable>
{
  final Im1v1CoreImpl owner;
  
  Save1v1MsgErrorHandler(Im1v1CoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    MLog.error("Im1v1CoreImpl", "save1v1Msg failed.", throwable, new Object[0]);
  }
}
