/*
 * Turns a group receive-mode event into an onSetGroupMessageReceiveMode client notification that
 * carries the event's two ids as Longs, its receive mode and a trailing null argument.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.GroupRcvModeEventArgs;

import io.reactivex.functions.Consumer;

class GroupMsgModeConsumer
  implements Consumer<GroupRcvModeEventArgs>
{
  final ImGroupCoreImpl owner;
  
  GroupMsgModeConsumer(ImGroupCoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void accept(GroupRcvModeEventArgs event)
    throws Exception
  {
    owner.notifyCoreEvent(IImGroupClient.class, "onSetGroupMessageReceiveMode", new Object[] { Long.valueOf(event.getFirstId()), Long.valueOf(event.getSecondId()), event.getRcvMode(), null });
  }
}
