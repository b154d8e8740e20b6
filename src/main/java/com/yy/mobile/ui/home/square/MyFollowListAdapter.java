/*
 * Backs a list view of followed users, binding each MyAttentionInfo to a recycled row. setData
 * replaces the list, appendFanData adds to it, and removeItem drops one entry by uid. getView
 * fills the avatar, nickname, sex icon, ornament, current-channel line and follow status. It also
 * wires the row, channel button and right-hand view to the MyAttentionClickListener. Every data
 * change calls notifyDataSetChanged so the list redraws.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的关注列表
 */
public class MyFollowListAdapter extends BaseAdapter {

    private static final String TAG = "MyFollowListAdapter";

    private LayoutInflater mInflater = null;
    private List<MyAttentionInfo> mList;
    /**
     * Package-visible so the row click handlers can read it at tap time; while it is null, getView
     * attaches no handlers.
     */
    MyAttentionClickListener myAttentionClickListener;
    /**
     * Starts true; setResume compares against it so an unchanged value causes no redraw.
     */
    private boolean isResume;

    public MyFollowListAdapter(Context context) {
        // Inflater is taken once from the context and reused for every new row.
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = new ArrayList<>();
        isResume = true;
    }

    public void appendFanData(List<MyAttentionInfo> list) {
        // Null or empty input changes nothing and triggers no redraw.
        if (FP.empty(list)) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(long uid) {
        // Only the first entry with a matching uid is removed; duplicates stay.
        for (MyAttentionInfo info : mList) {
            if (info.attentionUid == uid) {
                mList.remove(info);
                notifyDataSetChanged();
                // Returning right after remove stops the for-each iterator from advancing over a
                // just-modified list, which would throw ConcurrentModificationException.
                return;
            }
        }
    }

    @Override
    public int getCount() {
        // An empty or null list reports zero rows instead of failing.
        if (!FP.empty(mList)) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public MyAttentionInfo getItem(int position) {
        // A position at or past the end yields null instead of throwing, and getView then skips
        // binding that row.
        if (!FP.empty(mList) && position < FP.size(mList)) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish items.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        View v;
        final Holder holder;
        // A new row is inflated and its child views are cached in a Holder stored as the view tag.
        // A recycled row gets its Holder back from the tag and skips the lookups.
        if (convertView == null) {
            holder = new Holder();
            v = mInflater.inflate(R.layout.layout_follow_item, parent, false);
            v.setTag(holder);
            holder.mIcon = v.findViewById(R.id.img_icon);
            holder.gotoChannel = v.findViewById(R.id.img_goto);

            holder.mName = v.findViewById(R.id.tv_name);
            holder.mChannel = v.findViewById(R.id.tv_channel_info);
            holder.attentionItem = v.findViewById(R.id.rl_attention);
            holder.mOrnamentView = v.findViewById(R.id.ornament);
            holder.rightView = v.findViewById(R.id.right_view);
            holder.rightImg = v.findViewById(R.id.right_img);
            holder.rightText = v.findViewById(R.id.right_text);
            holder.sexImg = v.findViewById(R.id.icon_sex);
        } else {
            v = convertView;
            holder = (Holder) v.getTag();
        }

        MyAttentionInfo attentionInfo = getItem(position);

        if (attentionInfo != null) {
            ImageManager.instance().loadImage(holder.mIcon.getContext(),
                    attentionInfo.logo, holder.mIcon, com.ixnofen.R.drawable.icon_default_portrait_online);

            // The channel line shows when either the channel id or the name is present. Otherwise
            // both that line and the go-to-channel button are hidden.
            if (!FP.empty(attentionInfo.channelId) || !FP.empty(attentionInfo.channelName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("正在: ");
                if (!FP.empty(attentionInfo.channelId)) {
                    // The id goes through ZYChannelUtils.filterM before being bracketed.
                    sb.append("[").append(ZYChannelUtils.INSTANCE.filterM(attentionInfo.channelId)).append("] ");
                }

                if (!FP.empty(attentionInfo.channelName)) {
                    sb.append(attentionInfo.channelName);
                }

                String text = sb.toString();

                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#999999"));
                // The prefix is four characters, so gray covers its first three and the highlight
                // starts at the trailing space. With only the name "Room", the text has length 8:
                // gray spans 0 to 3 and the highlight spans 3 to 8.
                ssb.setSpan(fcs, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0));
                ssb.setSpan(fcs2, 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.mChannel.setText(ssb);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.gotoChannel.setVisibility(View.VISIBLE);
            } else {
                holder.mChannel.setVisibility(View.GONE);
                holder.gotoChannel.setVisibility(View.GONE);
            }
            holder.mName.setText(attentionInfo.nick);


            // Each handler captures this row's attentionInfo, so a tap reports the item from the
            // latest bind of that row.
            if (myAttentionClickListener != null) {
                holder.gotoChannel.setOnClickListener(new MyFollowListAdapter$1(this, attentionInfo));
                holder.attentionItem.setOnClickListener(new MyFollowListAdapter$2(this, attentionInfo));

                holder.rightView.setOnClickListener((view) -> myAttentionClickListener.onCancelAttention(attentionInfo));
            }

            // findViewById returns null when the layout has no view with that id, hence this
            // check.
            if (holder.mOrnamentView != null) {
                // The ornament is looked up on every bind by the followed user's uid. INVISIBLE
                // rather than GONE keeps its space in the layout.
                AvatarOrnament avatarOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(attentionInfo.attentionUid);
                if (avatarOrnament != null && !FP.empty(avatarOrnament.logoUrl)) {
                    holder.mOrnamentView.setVisibility(View.VISIBLE);
                    holder.mOrnamentView.setData(avatarOrnament.logoUrl);
                } else {
                    holder.mOrnamentView.setVisibility(View.INVISIBLE);
                }
            }

            // Sex "1" selects the male icon; any other value, including null, selects the female
            // icon.
            holder.sexImg.setImageResource(TextUtils.equals(attentionInfo.sex, "1") ? R.mipmap.icon_male_find_friend_card
                    : R.mipmap.icon_female_find_friend_card);

            // A mutual follow gets its own icon and label; both branches use the same gray text
            // colour.
            if (attentionInfo.eachFans) {
                holder.rightImg.setImageResource(R.mipmap.icon_each_fans);
                holder.rightText.setText("互相关注");
                holder.rightText.setTextColor(Color.parseColor("#B2B2B2"));
            } else {
                holder.rightImg.setImageResource(R.mipmap.icon_had_follow);
                holder.rightText.setText("已关注");
                holder.rightText.setTextColor(Color.parseColor("#B2B2B2"));
            }
        }
        return v;
    }

    public void setData(List<MyAttentionInfo> list) {
        MLog.debug(TAG, "setData mList size:%s", list == null ? 0 : list.size());
        // The list is replaced with what FP.getSnapshot returns, not appended to.
        mList = FP.getSnapshot(list);
        notifyDataSetChanged();
    }

    public void setMyAttentionClickListener(MyAttentionClickListener listener) {
        myAttentionClickListener = listener;
    }

    public void setResume(boolean resume) {
        // The adapter redraws only when the flag actually changes.
        if (isResume != resume) {
            isResume = resume;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches one row's child views and lives as that row's tag.
     */
    static class Holder {
        CircleImageView mIcon;
        View gotoChannel;
        TextView mName;
        TextView mChannel;
        View attentionItem;
        AvatarOrnamentView mOrnamentView;
        View rightView;
        ImageView rightImg;
        TextView rightText;
        ImageView sexImg;
    }

    /**
     * Callbacks for a row's three tap targets: the channel button, the whole row and the
     * right-hand view.
     */
    public interface MyAttentionClickListener {
        void onClickToChannel(long sid, long ssid);

        void onClickItem(MyAttentionInfo attentionInfo);

        void onCancelAttention(MyAttentionInfo item);
    }
}
