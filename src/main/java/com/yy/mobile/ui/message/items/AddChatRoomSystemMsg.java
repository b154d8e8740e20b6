/*
 * Row and user taps both open the sender's profile. The ext title shows reserve3 when it is set,
 * and updateReserve3 can change that value. Both the ext title and the secondary line fall back to
 * fixed request text when empty.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * Request to join a chat room group; the action goes through approveJoinGroupRequest on senderGid
 * and senderUid.
 */
public class AddChatRoomSystemMsg extends AbsSystemMsg {

    public AddChatRoomSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }

    @Override
    public void showLogo(ImageView logoIv) {
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        // reserve3 takes priority; a null or empty value gives the fixed request text.
        String ext = systemInfo.reserve3;
        return TextUtils.isEmpty(ext) ? "对方请求加入YY群" : ext;
    }

    @Override
    public CharSequence getSecondaryTitle() {
        // The base returns an empty span for a null msgText, so the fixed text replaces it.
        CharSequence text = super.getSecondaryTitle();
        return TextUtils.isEmpty(text) ? "对方请求加入YY群" : text;
    }

    @Override
    public void onClick(Activity activity) {
        // The activity argument is ignored; navigation uses the Activity given at construction.
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickUser() {
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickAction() {
        CoreManager.getCore(ChatRoomGroupService.class).approveJoinGroupRequest(systemInfo.senderGid, systemInfo.senderUid);
    }

    @Override
    public void onLongClick(Context context) {

    }
}
