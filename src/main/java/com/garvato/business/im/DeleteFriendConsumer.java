/*
 * Success callback for a friend deletion: it ignores the Integer result, calls removeBuddyLocally
 * on the friend core with the event's id and count, then notifies clients.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.StatusEventArgs;

import io.reactivex.functions.Consumer;

class DeleteFriendConsumer
  implements Consumer<Integer>
{
  final StatusEventArgs friendEvent;
  final FriendRemovedHandler owner;
  
  DeleteFriendConsumer(FriendRemovedHandler owner, StatusEventArgs friendEvent)
  {
    this.owner = owner;
    this.friendEvent = friendEvent;
  }
  
  @Override
  public void accept(Integer result)
    throws Exception
  {
    owner.friendCore.removeBuddyLocally(friendEvent.getId(), friendEvent.getCount());
    // The arguments are the event's enabled flag and id with a null third slot, and they are sent
    // only after removeBuddyLocally has returned.
    owner.friendCore.notifyCoreEvent(IImFriendClient.class, "onDeleteFriendNotify", new Object[] { Boolean.valueOf(friendEvent.isEnabled()), Long.valueOf(friendEvent.getId()), null });
  }
}
