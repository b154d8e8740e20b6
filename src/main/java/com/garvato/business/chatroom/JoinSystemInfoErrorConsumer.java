/*
 * Error handler for the chat-room base-info lookup made while adding a join system message; it
 * only logs the throwable.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class JoinSystemInfoErrorConsumer implements Consumer<Throwable> {
  final ChatRoomCoreImpl owner;

  JoinSystemInfoErrorConsumer(ChatRoomCoreImpl owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    MLog.error("ChatRoomCoreImpl", "addJoinSystemInfo get chat room base", throwable, new Object[0]);
  }
}
