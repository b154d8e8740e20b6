/*
 * Shows a horizontal list of channel members, each row loading a face image and a role icon.
 * onBindViewHolder reads the adapter's list, which is held by reference and not copied. The nested
 * Divider gives every item the same right and bottom gap. setUserInfoList swaps in a new list and
 * redraws every row; a null list shows zero rows.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.user.UserInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChannelCenterUserAdapter extends RecyclerView.Adapter<ChannelCenterUserAdapter.MyViewHolder> {
    /**
     * The same list object the caller passed in, so changes the caller makes to it appear only
     * after the caller triggers a refresh such as setUserInfoList.
     */
    private List<UserInfo> userInfoList;

    private Context mContext;

    public ChannelCenterUserAdapter(List<UserInfo> list, Context context) {
        this.userInfoList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return userInfoList != null ? userInfoList.size() : 0;
    }

    public void setUserInfoList(List<UserInfo> list) {
        this.userInfoList = list;
        // Redraws all rows, because the new list has no diff against the old one.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserInfo userInfo = userInfoList.get(position);
        // A null entry binds nothing, so the recycled holder keeps the images from its last
        // binding.
        if (null != userInfo) {
            String iconUrl = userInfo.iconUrl;
            // The 100x100 URL is used only when iconUrl is empty and it is not. Example: iconUrl
            // "" and iconUrl_100_100 "x" loads "x"; if both are empty, the empty iconUrl is still
            // passed to loadFace together with iconIndex.
            if (FP.empty(iconUrl) && !FP.empty(userInfo.iconUrl_100_100)) {
                FaceHelper.loadFace(userInfo.iconUrl_100_100, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, holder.mIconImg);
            } else {
                FaceHelper.loadFace(iconUrl, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, holder.mIconImg);
            }
            // The role icon depends on role and on whether gender is Male; every other gender
            // value takes the non-male icon.
            holder.roleImg.setImageBitmap(MemberIconSet.getMemberIcon(userInfo.role, userInfo.gender == UserInfo.Gender.Male));
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_channelcenter_user, parent, false);
        return new MyViewHolder(itemView);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mIconImg;
        ImageView roleImg;

        MyViewHolder(View view) {
            super(view);
            mIconImg = view.findViewById(R.id.user_avatar);
            roleImg = view.findViewById(R.id.role_img);
        }
    }

    /**
     * Adds the same spacing after every item, the last one included; no gap is added on the left
     * or top.
     */
    public static class Divider extends RecyclerView.ItemDecoration {

        private final int mRight;
        /**
         * Stays 0 when the one-argument constructor is used, so only a right gap is applied.
         */
        private int mBottom = 0;

        public Divider(int right) {
            mRight = right;
        }

        public Divider(int right, int bottom) {
            mRight = right;
            mBottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, mRight, mBottom);
        }
    }

}
