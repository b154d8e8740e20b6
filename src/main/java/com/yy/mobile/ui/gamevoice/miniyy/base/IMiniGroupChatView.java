package com.yy.mobile.ui.gamevoice.miniyy.base;

import com.garvato.business.im.ImGroupMsgInfo;

/**
 * Mini-window group chat; the title follows the group or folder name.
 */
public interface IMiniGroupChatView extends IMiniChatView<ImGroupMsgInfo> {
    void updateGroupUI(String groupName);
}
