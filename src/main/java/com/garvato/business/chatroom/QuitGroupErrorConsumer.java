/*
 * Error handler for the chat-room base-info lookup made during a quit-group notification; it only
 * logs the throwable.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QuitGroupErrorConsumer implements Consumer<Throwable> {
  final ChatRoomCoreImpl.ImNotifyHandler owner;

  QuitGroupErrorConsumer(ChatRoomCoreImpl.ImNotifyHandler owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    MLog.error("ChatRoomCoreImpl", "onQuitGroupOrFolderNotify get chat room base", throwable, new Object[0]);
  }
}
