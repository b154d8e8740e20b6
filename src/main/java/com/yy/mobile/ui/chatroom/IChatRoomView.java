/*
 * Chat-room view contract: group-message chat plus opening or closing the member list and
 * refreshing group UI.
 */
package com.yy.mobile.ui.chatroom;

import com.yy.mobile.ui.im.chat.IChatView;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;

public interface IChatRoomView extends IChatView<ImGroupMsgInfo> {
    void openMemberList();

    void closeMemberList();

    void updateGroupUI(ImGroupInfo imGroupInfo);

}
