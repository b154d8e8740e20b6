/*
 * Bar that shows a group message's sender with a fixed mention-all line. setData stores the
 * message, shows the sender's nickname, sets the fixed text and loads the sender's icon into the
 * image view. getData returns the last stored message, or null before the first setData.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class ChatAtMemberBar extends RelativeLayout {
    private ImageView iconImg;
    private TextView mTitleTv;
    private TextView mContentTv;
    private ImGroupMsgInfo info;

    public ChatAtMemberBar(Context context) {
        super(context);
        init(context, null);
    }

    public ChatAtMemberBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatAtMemberBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The inflated layout is attached to this bar, so the lookups below find the newly inflated
     * children.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_at_member_fly, this, true);
        iconImg = findViewById(R.id.at_logo);
        mTitleTv = findViewById(R.id.at_title);
        mContentTv = findViewById(R.id.at_content);
        setBackgroundResource(R.drawable.shape_at_members);
    }

    public ImGroupMsgInfo getData() {
        return info;
    }

    /**
     * Replaces any earlier message; only the nickname and sender icon are read from it.
     */
    public void setData(@NonNull ImGroupMsgInfo info) {
        this.info = info;
        mTitleTv.setText(info.nickName);
        mContentTv.setText("@全部成员");
        FaceHelper.loadFace(info.senderIcon, 0, FaceHelper.FaceType.FriendFace, iconImg);
    }
}
