/*
 * Seat view for a square room that switches between showing a user's avatar and name and showing
 * an empty-seat image. The layout is inflated into this RelativeLayout on construction, and each
 * setter toggles only the parts it touches: setLack hides both name and avatar, while setIconUrl
 * hides the empty-seat image but leaves the name as it was. Filling a seat that was empty
 * therefore takes both setIconUrl and setName.
 */
package com.yy.mobile.ui.widget.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class SquareRoomUserItem extends RelativeLayout {
    /**
     * 头像
     */
    private CircleImageView icon;
    /**
     * 空位图片
     */
    private View lack;

    /**
     * 显示名称
     */
    private TextView tvName;

    public SquareRoomUserItem(Context context) {
        this(context, null);
    }

    public SquareRoomUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Gives this view itself a wrap-content size before its children are inflated into it.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below find them.
        mInflater.inflate(R.layout.item_square_room_user, this);
        icon = findViewById(R.id.img_icon);
        lack = findViewById(R.id.img_lack);
        tvName = findViewById(R.id.tv_name);
    }

    /**
     * 设置头像
     *
     * @param channelUserInfo 用户信息，为空时显示默认头像
     */
    public void setIconUrl(ChannelUserInfo channelUserInfo) {
        icon.setVisibility(VISIBLE);
        lack.setVisibility(GONE);
        // A null user shows the default portrait directly instead of going through the face
        // loader.
        if (channelUserInfo == null) {
            icon.setImageResource(com.ixnofen.R.drawable.icon_default_portrait_online);
        } else {
            FaceHelper.loadFaceWithPlaceholder(channelUserInfo.logo, channelUserInfo.logoIndex, FaceHelper.FaceType.FriendFace, icon, com.ixnofen.R.drawable.icon_default_portrait_online);
        }
    }

    public void setLack() {
        tvName.setVisibility(GONE);
        icon.setVisibility(GONE);
        lack.setVisibility(VISIBLE);
    }

    public void setName(String nickName) {
        tvName.setVisibility(VISIBLE);
        tvName.setText(nickName);
    }
}
