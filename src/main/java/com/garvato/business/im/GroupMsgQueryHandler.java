/*
 * Forwards a queried group message to IImDbClient listeners as onQueryLastedNotDeleteGroupMsg,
 * reaching the owning core through the GroupMsgDeleteConsumer it wraps.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.GroupMessageEventArgs;

import io.reactivex.functions.Consumer;

class GroupMsgQueryHandler implements Consumer<GroupMessageEventArgs> {

    final GroupMsgDeleteConsumer consumer;

    GroupMsgQueryHandler(final GroupMsgDeleteConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(GroupMessageEventArgs eventArgs) throws Exception {
        // The leading true is passed unchanged to listeners, ahead of the sender id, group id and
        // message.
        this.consumer.owner.notifyCoreEvent(IImDbClient.class, "onQueryLastedNotDeleteGroupMsg",
                true, eventArgs.getFromId(), eventArgs.getGroupId(), eventArgs.getMessage());
    }
}
