package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * Notice that a member left one of the user's chat room groups; tapping opens that member's
 * profile. There is nothing to accept.
 */
public class QuitChatRoomSystemMsg extends AbsSystemMsg {

    public QuitChatRoomSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }

    @Override
    public void showLogo(ImageView logoIv) {
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        return systemInfo.reserve3;
    }

    @Override
    public CharSequence getSecondaryTitle() {
        CharSequence text = super.getSecondaryTitle();
        return TextUtils.isEmpty(text) ? "对方退出了YY群" + systemInfo.senderGid : text;
    }

    @Override
    public void onClick(Activity activity) {
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickUser() {
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickAction() {
    }

    @Override
    public String getActionTitle() {
        return null;
    }
}
