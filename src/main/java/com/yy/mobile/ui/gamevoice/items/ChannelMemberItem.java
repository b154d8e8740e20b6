/*
 * Binds one channel member row from the MobileChannelAdminInfo given at construction: portrait,
 * nickname, role icon and contribution score. A tap on the row hands that same info object to the
 * OnItemViewClickListener. When the info is null, nothing is bound and no click listener is set.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.yy.pushsvc.util.StringUtil;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class ChannelMemberItem extends BaseListItem implements View.OnClickListener {

    private MobileChannelAdminInfo mInfo;

    private OnItemViewClickListener mListener;


    public ChannelMemberItem(Context context, MobileChannelAdminInfo info, OnItemViewClickListener listener) {
        super(context, 0);

        mInfo = info;
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gamevoice_channel_member, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        super.updateHolder(viewHolder, i, i1);
        MyHolder holder = (MyHolder) viewHolder;
        if (mInfo != null) {
            holder.itemView.setOnClickListener(this);

            String iconUrl = FaceHelper.resolveFaceUrl(mInfo.iconUrl, StringUtils.safeParseInt(mInfo.iconIndex));
            // The resolved URL is stored as the image tag so that rebinding with the same face
            // skips the reload. A null URL leaves the holder's earlier image and tag as they were.
            if(iconUrl != null && !iconUrl.equals(holder.mHeadImg.getTag())) {
                holder.mHeadImg.setTag(iconUrl);
                FaceHelper.loadFaceWithPlaceholder(mInfo.iconUrl, StringUtils.safeParseInt(mInfo.iconIndex), FaceHelper.FaceType.FriendFace,
                        holder.mHeadImg, R.drawable.default_portrait);
            }

            // A null or empty nick falls back to a fixed placeholder name.
            if(StringUtil.isNullOrEmpty(mInfo.nick)) {
                holder.mNickNameTxt.setText("手机acme新人");
            } else {
                holder.mNickNameTxt.setText(mInfo.nick);
            }

            // A role value of 150 is drawn with the icon for 175; every other role is passed
            // through unchanged.
            int role = mInfo.getRole() == 150 ? 175 : mInfo.getRole();

            holder.role.setImageBitmap(MemberIconSet.getIconBitmap(role, mInfo.isMale()));
            // The score is shown as the number followed by a fixed suffix, so a totalScore of 120
            // appears as 120 plus that suffix.
            holder.tvScore.setText(String.valueOf(mInfo.totalScore) + "贡献");
        }
    }

    @Override
    public void onClick(View view) {
        if(mListener != null) {
            // The callback receives the stored info, so the listener can act on the tapped member
            // without looking up the list position.
            mListener.onItemClick(mInfo);
        }
    }

    @Override
    public int getViewType() {
        return super.getViewType();
    }

    private class MyHolder extends ViewHolder {

        CircleImageView mHeadImg;
        TextView mNickNameTxt;
        ImageView role;
        TextView tvScore;

        public MyHolder(View itemView) {
            super(itemView);

            mHeadImg = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            mNickNameTxt = (TextView) itemView.findViewById(R.id.tv_nick_name);
            role = (ImageView) itemView.findViewById(R.id.iv_role_icon);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }

    /**
     * Implemented by the list's owner to react when a member row is tapped.
     */
    public interface OnItemViewClickListener {
        void onItemClick(MobileChannelAdminInfo info);
    }
}
