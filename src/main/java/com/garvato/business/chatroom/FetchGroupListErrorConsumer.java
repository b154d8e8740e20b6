/*
 * Error handler for the chat-room base-info query started by FetchGroupListHandler; it only logs
 * the message and otherwise swallows the failure.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FetchGroupListErrorConsumer implements Consumer<Throwable> {
  final FetchGroupListHandler handler;

  FetchGroupListErrorConsumer(FetchGroupListHandler handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    MLog.error("FetchGroupListHandler", "reqChatRoomInfo" + throwable.getMessage());
  }
}
