/*
 * Fallback system entry with no action. It shows the sender's face, no ext title and the base
 * secondary text, and a row tap opens the sender's profile. User taps, the action and long presses
 * do nothing.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class CommonSystemMsg extends AbsSystemMsg {

    public CommonSystemMsg(@NonNull SysMessageInfo msg, Activity activity) {
        super(msg, activity);
    }

    @Override
    public void showLogo(ImageView logoIv) {
        // Loads the sender's face as a friend face, with default_portrait as the placeholder.
        FaceHelper.loadFaceWithPlaceholder(systemInfo.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, logoIv, R.drawable.default_portrait);
    }

    @Override
    public String getExtTitle() {
        return null;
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

    }

    @Override
    public void onLongClick(Context context) {

    }
}
