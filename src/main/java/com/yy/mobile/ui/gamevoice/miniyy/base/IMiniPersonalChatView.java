package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.text.SpannableStringBuilder;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.Im1v1MsgInfo;

/**
 * Mini-window one-to-one chat: remark name, the peer's channel, location, official-account and
 * input state.
 */
public interface IMiniPersonalChatView extends IMiniChatView<Im1v1MsgInfo> {

    void updateFriendRemarkInfo(String remarkName);

    void updateSelection();

    DialogManager getDialogLinkManager();

    void showUserInChannel(SpannableStringBuilder text, long topSid, long subSid);

    void setTitleLocation(String location);

    void setChannelLayoutBgVisible(boolean visible);

    void updateOfficialUIState(int visibility);

    void showImageAndVioceTips();

    void updateEnableState(boolean enable);
}
