/*
 * Adapts an ImFriendInfo to the contact-row data contract. It supplies the friend's nickname as
 * the title, the id as the member uid, and loads the head photo with a default portrait
 * placeholder. It also tolerates a null friend.
 */
package com.yy.mobile.ui.contacts.items;

import android.widget.ImageView;

import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;

public class MemberItemData implements IContactsItemData {
    private ImFriendInfo mFriend;

    public MemberItemData(ImFriendInfo friend) {
        mFriend = friend;
    }

    public long getMemberUid() {
        // With no friend this returns uid 0, and getTitle below returns an empty title.
        return mFriend != null ? mFriend.id : 0;
    }

    @Override
    public String getTitle() {
        return mFriend != null ? mFriend.nickName : "";
    }

    @Override
    public void showLogo(ImageView view) {
        // Does nothing when the friend or the target view is null, so the view keeps whatever it
        // showed before.
        if (mFriend != null && view != null) {
            FaceHelper.loadFaceWithPlaceholder(mFriend.headPhotoUrl, mFriend.headPhotoIndex, FaceHelper.FaceType.FriendFace,
                    view, R.drawable.icon_default_portrait_online);
        }
    }
}
