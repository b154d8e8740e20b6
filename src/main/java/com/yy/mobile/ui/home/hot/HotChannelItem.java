/*
 * Builds a RecyclerView item that binds one channel info record to an inflated card. The card
 * shows a cover, an online count and a title, plus an optional colored tag, an optional background
 * image with description, and an optional boss avatar. setData must run before binding, because
 * onBindViewHolder reads mInfo fields without a null check. A tap on the card passes the info to
 * the tab click listener. Each optional element is explicitly shown or hidden on every bind, so a
 * recycled holder never keeps the previous item's state.
 */
package com.yy.mobile.ui.home.hot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.widget.SquareImageView;
import com.yy.mobile.ui.home.HotChatTabFragment;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.FP;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;

public class HotChannelItem extends RVBaseItem {
    private PiazzaFunnyChannelInfo mInfo;
    private HotChatTabFragment.AmuseTabClickListener mTabClickListener;
    private int bgColor;
    private int resId;

    public HotChannelItem(Context context, int type,
                          HotChatTabFragment.AmuseTabClickListener tabClickListener) {
        super(context, type);
        mTabClickListener = tabClickListener;
    }

    /**
     * Expects a hex color without a leading '#'. For example, "FF3366" becomes "#FF3366". Empty
     * input, or input such as "ZZ" that parseColor rejects, falls back to black at alpha 0x4D.
     */
    private int getTagColors(String color) {
        if (FP.empty(color)) {
            return Color.parseColor("#4D000000");
        }
        String tagcolor = "#" + color;
        try {
            return Color.parseColor(tagcolor);
        } catch (Exception e) {
            return Color.parseColor("#4D000000");
        }
    }

    public PiazzaFunnyChannelInfo getInfo() {
        return mInfo;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof HotChannelHolder) {
            HotChannelHolder hotChannelHolder = (HotChannelHolder) holder;
            // The lambda reads mInfo when the tap happens, so it reports whatever record is set at
            // that moment.
            hotChannelHolder.itemView.setOnClickListener(v -> {
                if (mTabClickListener != null) {
                    mTabClickListener.onAmuseClick(mInfo);
                }
            });
            // Placeholder and error use the same translucent fill, so a missing logo looks the
            // same as one still loading.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(new ColorDrawable(Color.parseColor("#40000000")))
                    .error(new ColorDrawable(Color.parseColor("#40000000")));
            Glide.with(getContext()).load(mInfo.channelLogo).apply(options).into(hotChannelHolder.mCover);
            hotChannelHolder.mOnlineNum.setText(String.valueOf(mInfo.onlineNum));
            hotChannelHolder.mTitle.setText(mInfo.channelName);
            if (!TextUtils.isEmpty(mInfo.tag)) {
                hotChannelHolder.mItemTagText.setVisibility(View.VISIBLE);
                hotChannelHolder.mItemTagText.setText(mInfo.tag);
                // The cast requires the tag's background to be a GradientDrawable; any other
                // drawable type throws ClassCastException here.
                GradientDrawable drawable = (GradientDrawable) hotChannelHolder.mItemTagText.getBackground();
                if (drawable != null) {
                    // mutate gives this view its own copy of the drawable state, so the color and
                    // radius set below do not change other views inflated from the same background
                    // resource.
                    drawable.mutate();
                    drawable.setColor(getTagColors(mInfo.tagColor));
                    // The 4dp corner radius is converted to pixels for the current screen density.
                    drawable.setCornerRadius(Utils.dipToPx(getContext(), 4f));
                }
            } else {
                hotChannelHolder.mItemTagText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mInfo.livingBgImgUrl)) {
                hotChannelHolder.mItemTagBg.setVisibility(View.VISIBLE);
                ImageManager.instance().loadImage(hotChannelHolder.mItemTagBg.getContext(), mInfo.livingBgImgUrl, hotChannelHolder.mItemTagBg);
            } else {
                hotChannelHolder.mItemTagBg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mInfo.livingDesc)) {
                hotChannelHolder.mItemTagDesc.setVisibility(View.VISIBLE);
                hotChannelHolder.mItemTagDesc.setText(mInfo.livingDesc);
            } else {
                hotChannelHolder.mItemTagDesc.setVisibility(View.GONE);
            }

            // The boss avatar is shown only for a positive boss uid; a uid of zero or less hides
            // it.
            if (mInfo.bossUid > 0) {
                hotChannelHolder.mBossHeader.setVisibility(View.VISIBLE);
                hotChannelHolder.mBossHeader.setOrnamentSrc(mInfo.bossHeadUrl, null);
                hotChannelHolder.mBossHeader.setAvatarSrc(0, mInfo.bossLogo);
            } else {
                hotChannelHolder.mBossHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Not attached to the parent, because RecyclerView adds the holder's view itself.
        final View view = getInflate().inflate(R.layout.item_layout_hot_channel_new, parent, false);
        return new HotChannelHolder(view);
    }

    public void setBackgroundRes(int resId) {
        this.resId = resId;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Must be called before the item is bound; onBindViewHolder dereferences this field directly.
     */
    public void setData(PiazzaFunnyChannelInfo mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * The holder looks up each child view once when it is created, so every bind reuses those
     * references instead of searching again. As an inner class, each holder also keeps a reference
     * to the item that created it.
     */
    public class HotChannelHolder extends RecyclerView.ViewHolder {

        private SquareImageView mCover;

        private TextView mOnlineNum;

        private TextView mTitle;

        private TextView mItemTagText;

        private ImageView mItemTagBg;

        private TextView mItemTagDesc;

        private UserHeadView mBossHeader;

        HotChannelHolder(@NonNull View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.user_cover);
            mOnlineNum = itemView.findViewById(R.id.tv_online);
            mTitle = itemView.findViewById(R.id.item_title);
            mItemTagText = itemView.findViewById(R.id.item_tag_text);
            mItemTagBg = itemView.findViewById(R.id.item_tag_bg);
            mItemTagDesc = itemView.findViewById(R.id.item_tag_desc);
            mBossHeader = itemView.findViewById(R.id.boss_user_head);
        }
    }
}
