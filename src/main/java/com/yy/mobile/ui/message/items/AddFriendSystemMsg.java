/*
 * Entry for a friend request. The secondary line picks its text by comparing the logged-in user
 * with the sender. A row tap opens a chat if the sender is already a friend and the profile
 * otherwise, and the action accepts the request through IImFriendCore.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

public class AddFriendSystemMsg extends AbsSystemMsg {
    public AddFriendSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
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
        // When the logged-in user is the sender, reserve1 is shown instead of msgText; whichever
        // is picked, a null or empty value falls back to the fixed request text.
        boolean followerMsg = CoreManager.getAuthCore().getUserId() == systemInfo.senderUid;
        String text = followerMsg ? systemInfo.reserve1 : systemInfo.msgText;
        text = text == null ? "" : text;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(secondaryColor), 0, text.length(), 0);
        return TextUtils.isEmpty(spannable) ? "对方请求添加你为好友" : spannable;
    }

    @Override
    public void onClick(Activity activity) {
        // Friendship is checked at tap time, so the destination follows the current friend list.
        if (CoreFactory.getCore(IImFriendCore.class).isFriend(systemInfo.senderUid)) {
            NavigationUtils.toPersonalChat(mActivity, systemInfo.senderUid);
        } else {
            NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
        }
    }

    @Override
    public void onClickUser() {
        NavigationUtils.toUserInfo(mActivity, systemInfo.senderUid);
    }

    @Override
    public void onClickAction() {
        // Replies with Accept and passes msgText back as the request text; the other arguments are
        // fixed.
        CoreFactory.getCore(IImFriendCore.class)
                .replyAddFriend(systemInfo.senderUid, 1, "", systemInfo.msgText, "", IImFriendCore.AddMeReqOperator.Accept);
    }

    @Override
    public void onLongClick(Context context) {

    }
}
