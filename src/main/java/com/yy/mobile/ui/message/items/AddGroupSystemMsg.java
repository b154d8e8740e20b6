/*
 * Entry for a group join request. The secondary line falls back to fixed text when msgText is
 * empty, a row tap opens the sender's profile, and a user tap does nothing.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * Group join request entry; the action goes through approveJoinGroupRequest on senderGid and senderUid.
 */
public class AddGroupSystemMsg extends AbsSystemMsg {

    public AddGroupSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }

    @Override
    public void showLogo(ImageView logoIv) {
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        // This entry type has no ext title.
        return null;
    }

    @Override
    public CharSequence getSecondaryTitle() {
        // A null or empty msgText gives the fixed join-request text.
        CharSequence text = super.getSecondaryTitle();
        return TextUtils.isEmpty(text) ? "对方请求加入群" : text;
    }

    @Override
    public void onClick(Activity activity) {
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickUser() {

    }

    @Override
    public void onClickAction() {
        // Goes through IImGroupCore from CoreFactory, unlike the chat-room request entry, which
        // uses ChatRoomGroupService.
        CoreFactory.getCore(IImGroupCore.class).approveJoinGroupRequest(systemInfo.senderGid, systemInfo.senderUid);
    }

    @Override
    public void onLongClick(Context context) {

    }
}
