/*
 * Success callback for deleting my messages: it ignores the Integer result and fires
 * onDeleteMineMessage with (0, 0), while the error handlers send (1, 0).
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class DeleteMineMessageConsumer
  implements Consumer<Integer>
{
  final ImMyMessageCoreImpl notifier;
  
  DeleteMineMessageConsumer(ImMyMessageCoreImpl notifier)
  {
    this.notifier = notifier;
  }
  
  @Override
  public void accept(Integer result)
    throws Exception
  {
    notifier.notifyCoreEvent(IMineMessageClient.class, "onDeleteMineMessage", new Object[] { Integer.valueOf(0), Integer.valueOf(0) });
  }
}
