package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * Notice that the user was removed from a chat room group. The user is no longer a member, so the
 * entry opens nothing and offers no action.
 */
public class KickChatRoomSystemMsg extends AbsSystemMsg {

    public KickChatRoomSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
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
        return TextUtils.isEmpty(text) ? "你已被移出YY群" + systemInfo.senderGid : text;
    }

    @Override
    public void onClick(Activity activity) {
    }

    @Override
    public void onClickUser() {
    }

    @Override
    public void onClickAction() {
    }

    @Override
    public String getActionTitle() {
        return null;
    }
}
