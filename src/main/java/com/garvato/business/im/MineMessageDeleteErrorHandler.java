/*
 * Error callback for deleting my messages: it ignores the throwable and fires onDeleteMineMessage
 * with (1, 0), where the success consumers send (0, 0).
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class MineMessageDeleteErrorHandler
  implements Consumer<Throwable>
{
  final ImMyMessageCoreImpl notifier;
  
  MineMessageDeleteErrorHandler(ImMyMessageCoreImpl notifier)
  {
    this.notifier = notifier;
  }
  
  @Override
  public void accept(Throwable throwable)
    throws Exception
  {
    notifier.notifyCoreEvent(IMineMessageClient.class, "onDeleteMineMessage", new Object[] { Integer.valueOf(1), Integer.valueOf(0) });
  }
}
