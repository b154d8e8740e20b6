/*
 * RecyclerView adapter for the shortcut entry's online user strip; each item shows a user's
 * avatar, role icon and name. updateUserList supplies the list and keeps it by reference, so clear
 * and remove also change the caller's list. Until a list arrives, the adapter reports zero items,
 * and clear, remove and updateAvatar do nothing. updateAvatar merges avatar data, keyed by user
 * id, into the users it holds. Divider adds a fixed right gap after items.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.List;

/**
 * 快捷入口在线用户列表.
 */
public class ShotCutOnlineUserAdapter extends RecyclerView.Adapter<ShotCutOnlineUserAdapter.MyViewHolder> {

    private Context mContext;
    private List<ChannelUserInfo> userList;
    private long subSid;

    public ShotCutOnlineUserAdapter(Context context, long subSid) {
        mContext = context;
        this.subSid = subSid;
    }

    /**
     * 清除数据
     */
    public void clear(){
        // Empties the held list in place and keeps the same object, so later updates to it still
        // show.
        if (userList != null){
            userList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }


    public void remove(long userId) {
        if (userList != null && userList.size() > 0) {
            // Removes only the first user with a matching id. The break also ends the for-each
            // right after the removal, so the loop never continues over the list it just changed.
            for (ChannelUserInfo user : userList) {
                if (user != null && user.userId == userId) {
                    userList.remove(user);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void updateAvatar(LongSparseArray<ChannelActionService.AvatarInfo> avatarInfoMap) {
        // A null or empty map, or no list yet, means there is nothing to merge.
        if (avatarInfoMap != null && avatarInfoMap.size() > 0 && userList != null) {
            boolean updated = false;
            // Does nothing until updateUserList has supplied a list.
            for (int i = 0, len = userList.size(); i < len; i++) {
                ChannelUserInfo channelUserInfo = userList.get(i);
                if (channelUserInfo != null) {
                    // Looks up each user's id in the map. Users with no entry keep their current
                    // avatar.
                    ChannelActionService.AvatarInfo avatarInfo = avatarInfoMap.get(channelUserInfo.userId);
                    if (avatarInfo != null) {
                        channelUserInfo.updateAvatar(avatarInfo);
                        updated = true;
                    }
                }
            }
            // Refreshes once, and only when at least one user was changed.
            if (updated) {
                notifyDataSetChanged();
            }
        }
    }

    public void updateUserList(List<ChannelUserInfo> userList) {
        // Stores the caller's list object itself. A null list makes getItemCount return 0.
        this.userList = userList;
        notifyDataSetChanged();
    }

    // 创建ViewHolder
    @Override
    public ShotCutOnlineUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_shot_cut_online_user, parent,
                false);

        return new ShotCutOnlineUserAdapter.MyViewHolder(view);
    }

    // 绑定View，根据position获取数据，然后设置给item
    @Override
    public void onBindViewHolder(ShotCutOnlineUserAdapter.MyViewHolder holder, final int position) {
        // A null entry is skipped and nothing is bound to the holder.
        ChannelUserInfo user = userList.get(position);
        if (user != null) {
            // The avatar comes from the user's logo and logoIndex, drawn as a friend-style face.
            FaceHelper.loadFace(user.logo, user.logoIndex, FaceHelper.FaceType.FriendFace, holder.mIconImg);
            // The role icon bitmap is derived from the whole user record by MemberIconSet.
            holder.mRoleImg.setImageBitmap(MemberIconSet.getUserIcon(user));
            holder.mNameTv.setText(user.name);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIconImg;
        ImageView mRoleImg;
        TextView mNameTv;

        MyViewHolder(View itemView) {
            super(itemView);
            mIconImg = itemView.findViewById(R.id.user_avatar);
            mRoleImg = itemView.findViewById(R.id.role_img);
            mNameTv = itemView.findViewById(R.id.nick_tv);
        }
    }

    public static class Divider extends RecyclerView.ItemDecoration {
        private final int mRight;

        public Divider(int right) {
            mRight = right;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right edge gets an offset, mRight pixels wide. For example, Divider(8) puts
            // 8 pixels after every item, the last one included.
            outRect.set(0, 0, mRight, 0);
        }
    }
}
