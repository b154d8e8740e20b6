/*
 * Entry for an invitation to join a group. It shows the sender's face and name, and falls back to
 * fixed invitation text when msgText is empty. A row tap opens the sender's profile, and the
 * action accepts the invitation through IImGroupCore.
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

public class GroupInviteSystemMsg extends AbsSystemMsg {
    public GroupInviteSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }
    @Override
    public String getPrimaryTitle() {
        return systemInfo.senderName;
    }

    @Override
    public void showLogo(ImageView logoIv) {
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        return null;
    }


    @Override
    public CharSequence getSecondaryTitle() {
        CharSequence text = super.getSecondaryTitle();
        // A null or empty msgText gives the fixed invitation text.
        return TextUtils.isEmpty(text) ? "对方邀请你加群" : text;
    }

    @Override
    public void onClick(Activity activity) {
        // The activity argument is ignored; navigation uses the Activity stored at construction.
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickUser() {
    }

    @Override
    public void onClickAction() {
        // All five arguments come straight from the stored message: group id, folder id, inviter
        // uid, and the checksum and type carried with the invite.
        CoreFactory.getCore(IImGroupCore.class).acceptJoinGroupOrFolderInvitation(systemInfo.senderGid, systemInfo.senderFid, systemInfo.senderUid, systemInfo.inviteAddGroupCheckSum, systemInfo.inviteAddGroupType);
    }

    @Override
    public void onLongClick(Context context) {

    }
}
