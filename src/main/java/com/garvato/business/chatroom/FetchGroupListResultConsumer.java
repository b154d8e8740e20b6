/*
 * Success handler for the chat-room base-info query; it only writes a debug log and never reads
 * the returned group list.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

class FetchGroupListResultConsumer implements Consumer<List<ImGroupInfo>> {
  final FetchGroupListHandler handler;

  FetchGroupListResultConsumer(FetchGroupListHandler handler) {
    this.handler = handler;
  }

  @Override
  public void accept(List<ImGroupInfo> imGroupInfos) throws Exception {
    MLog.debug("FetchGroupListHandler", "reqChatRoomInfo");
  }
}
