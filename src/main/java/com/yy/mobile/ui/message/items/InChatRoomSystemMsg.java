/*
 * Entry telling the user they joined a chat-room group. It loads a group face, shows reserve3 as
 * the ext title, and has no action: getActionTitle returns null, and action and user taps do
 * nothing. A row tap opens the room only while ChatRoomStore still lists it as the user's.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class InChatRoomSystemMsg extends AbsSystemMsg {

    public InChatRoomSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }

    @Override
    public void showLogo(ImageView logoIv) {
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.GroupFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        return systemInfo.reserve3;
    }

    @Override
    public CharSequence getSecondaryTitle() {
        CharSequence text = super.getSecondaryTitle();
        // An empty msgText falls back to the fixed joined text with senderGid appended directly,
        // so gid 1234 puts 1234 right after the text.
        return TextUtils.isEmpty(text) ? "你成功加入了YY群" + systemInfo.senderGid : text;
    }

    @Override
    public void onClick(Activity activity) {
        // Membership is checked at tap time; a non-member gets a toast instead, and senderGid is
        // passed for both id arguments.
        if (ChatRoomStore.INSTANCE.isMyChatRoom(systemInfo.senderGid)) {
            NavigationUtils.toChatRoomActivity(mActivity, systemInfo.senderGid, systemInfo.senderGid, null);
        } else {
            SingleToastUtil.showToast(mActivity, "你已不是该YY群成员");
        }
    }

    @Override
    public void onClickUser() {

    }

    @Override
    public void onClickAction() {

    }

    @Override
    public void onLongClick(Context context) {

    }

    @Override
    public String getActionTitle() {
        // Returns null in place of the base agree or agreed label.
        return null;
    }
}
