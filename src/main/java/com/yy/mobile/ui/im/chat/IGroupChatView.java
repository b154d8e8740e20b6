/*
 * Contract for a group chat screen, adding a way to refresh the shown group name.
 */
package com.yy.mobile.ui.im.chat;

import com.garvato.business.im.ImGroupMsgInfo;

public interface IGroupChatView extends IChatView<ImGroupMsgInfo> {
    void updateGroupUI(String groupName);
}
