/*
 * Binds system messages such as friend and group requests into ListView rows. getView looks up the
 * SysMessageInfo for the position, reuses or inflates item_system_message, and fills in the name,
 * text and avatar. It then shows either an accept button or an accepted label, depending on the
 * status. Each bind attaches a new SystemMsgAdapterClickListener that holds that row's message and
 * sends the accept to the friend or group core.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.util.FP;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

class SystemMsgAdapter extends BaseAdapter {
    private static final String TAG = "SystemMsgAdapter";
    /**
     * Holds the list given to setData by reference, so later changes made by the caller appear
     * here.
     */
    private List<SysMessageInfo> mData = new ArrayList<>();

    /**
     * Rows are inflated from the parent's context in getView, not from this argument.
     */
    public SystemMsgAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    @Override
    public SysMessageInfo getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; the ListView redraws after notifyDataSetChanged is called.
     */
    public void setData(List<SysMessageInfo> list) {
        mData = list;
    }

    public List<SysMessageInfo> getData() {
        return mData;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        SysMessageInfo systemMsgItem = getItem(position);

        // A recycled row is reused as it is, and every child view below is looked up again on each
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_message, parent, false);
        }

        final TextView tvUserName = (TextView)convertView.findViewById(R.id.nick_name);
        final Button btnAccept = (Button)convertView.findViewById(R.id.acceptBtn);
        final Button tvAccept = (Button)convertView.findViewById(R.id.acceptTxt);
        final TextView tvMessage = (TextView)convertView.findViewById(R.id.msg_txt);
        final CircleImageView ivIcon = (CircleImageView)convertView.findViewById(R.id.head);

        // With no item, the row is returned unbound, so a recycled row keeps the content of the
        // item it showed before.
        if (systemMsgItem == null) {
            return convertView;
        }
        if (tvUserName != null) {
            tvUserName.setText(systemMsgItem.senderName);
        }
        if (tvMessage != null) {
            // A non-empty reserve1 is shown in place of msgText.
            tvMessage.setText(TextUtils.isEmpty(systemMsgItem.reserve1) ? systemMsgItem.msgText : systemMsgItem.reserve1);
        }

        if(ivIcon != null){
            // Friend requests and group-receive messages use the friend face style; every other
            // type uses the group face style.
            if (systemMsgItem.msgType == MessageType.AddFriend) {
                FaceHelper.loadFaceWithPlaceholder(systemMsgItem.senderPhotoUrl,
                        0, FaceHelper.FaceType.FriendFace, ivIcon, R.drawable.default_portrait);
            } else if (systemMsgItem.msgType == MessageType.AddReceiveGroup) {
                // When the message has no photo URL, the portrait name from the sender's locally
                // known user info is tried first, and the message's own URL is the fallback.
                if (FP.empty(systemMsgItem.senderPhotoUrl)) {
                    UserOfIm userOfIm = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(systemMsgItem.senderUid);
                    if (userOfIm != null && userOfIm.getPortrait() != null && userOfIm.getPortrait().getName() != null) {
                        FaceHelper.loadFaceWithPlaceholder(userOfIm.getPortrait().getName(),
                                0, FaceHelper.FaceType.FriendFace, ivIcon, R.drawable.default_portrait);
                    } else {
                        FaceHelper.loadFaceWithPlaceholder(systemMsgItem.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, ivIcon, R.drawable.default_portrait);
                    }
                } else {
                    FaceHelper.loadFaceWithPlaceholder(systemMsgItem.senderPhotoUrl, 0, FaceHelper.FaceType.FriendFace, ivIcon, R.drawable.default_portrait);
                }
            } else {
                FaceHelper.loadFaceWithPlaceholder(systemMsgItem.senderPhotoUrl,
                        0, FaceHelper.FaceType.GroupFace, ivIcon, R.drawable.default_portrait);
            }
        }

        if(btnAccept != null && tvAccept != null) {
            // Rows with status PASSED hide the button and show the accepted label; every other
            // status shows the button.
            if (systemMsgItem.status == SysMessageInfo.SysMsgStatus.PASSED) {
                btnAccept.setVisibility(View.GONE);
                tvAccept.setVisibility(View.VISIBLE);
            } else {
                btnAccept.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.GONE);
            }
            // A new listener is set on every bind because a recycled row would otherwise keep the
            // previous item's listener.
            btnAccept.setOnClickListener(new SystemMsgAdapterClickListener(this, systemMsgItem));
        }
        return convertView;
    }
}
