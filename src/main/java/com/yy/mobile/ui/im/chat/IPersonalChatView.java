/*
 * Declares what a one-to-one chat screen offers beyond the shared chat view: updating the friend's
 * remark name, the title location and a channel line with its two channel ids, showing official
 * notices and state, tips, and an enabled flag.
 */
package com.yy.mobile.ui.im.chat;

import android.text.SpannableStringBuilder;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.Im1v1MsgInfo;

public interface IPersonalChatView extends IChatView<Im1v1MsgInfo> {

    public void updateFriendRemarkInfo(String remarkName);

    public void updateSelection();

    public DialogManager getDialogLinkManager();

    public void showUserInChannel(SpannableStringBuilder str, long sid, long ssid);

    public void setTitleLocation(String location);

    public void setChannelLayoutBgVisible(boolean isVisable);

    public void updateOfficialUIState(int state);

    public void showOfficialNotice(boolean show);

    public void showImageAndVioceTips();

    public void updateEnableState(boolean isEnabled, int i);
}
