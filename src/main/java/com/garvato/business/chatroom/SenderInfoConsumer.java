/*
 * Completes a system message once the sender's profile loads by copying the nickname and avatar
 * URL onto it, then hands it to ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class SenderInfoConsumer implements Consumer<UserInfo> {
  final ChatRoomCoreImpl.ImNotifyHandler owner;

  final SysMessageInfo message;

  SenderInfoConsumer(ChatRoomCoreImpl.ImNotifyHandler owner, SysMessageInfo message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void accept(UserInfo userInfo) throws Exception {
    // Both sender fields are set before the message is added, so it is stored with them filled in.
    message.senderName = userInfo.nickName;
    message.senderPhotoUrl = owner.outer.getUserAvatar(userInfo);
    CoreManager.getCore(ImMessageCore.class).addSysMessage(message);
  }
}
