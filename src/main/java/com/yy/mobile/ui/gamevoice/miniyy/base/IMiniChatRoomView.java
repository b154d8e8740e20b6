package com.yy.mobile.ui.gamevoice.miniyy.base;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;

/**
 * Mini-window chat room: group messages, the member list panel and group info refresh.
 */
public interface IMiniChatRoomView extends IMiniChatView<ImGroupMsgInfo> {
    void openMemberList();

    void closeMemberList();

    void updateGroupUI(ImGroupInfo groupInfo);
}
