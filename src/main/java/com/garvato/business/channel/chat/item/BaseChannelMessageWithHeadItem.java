/*
 * Binds the shared header of a chat message row: sender name, time, role icon, up to three user
 * medals, channel medal badge, family medal, and click and long-click handlers on the name.
 * Subclasses look up the header views in their ChatItemViewHolder and then call bindHeadInfo from
 * their own updateHolder. bindHeadInfo runs showTime, bindMedals and bindMedalBadges in turn.
 * Colors come from the inherited config theme when it is set and from fixed hex colors otherwise.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.medals.UserMedalAdapter;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class BaseChannelMessageWithHeadItem extends
        ChannelMessageBaseItem {

    public BaseChannelMessageWithHeadItem(Context context, int itemViewType, ChannelChatTheme channelTheme, ChatClickListener clickListener) {
        super(context, itemViewType, channelTheme, clickListener);
    }

    /**
     * When the time falls on today, the first seven characters of the formatted string are
     * dropped; a string such as 12月31日 08:05 becomes 08:05. The view is always made visible here,
     * so a caller that wants the time hidden must hide it after this runs.
     */
    private void showTime(TextView timeView, long time) {
        String s = TimeUtils.getFormatTimeString(time, "mon月day日 hour:min");
        if (TimeUtils.isSameDay(time, System.currentTimeMillis())) {

            timeView.setText(s.substring(7));
        } else {
            timeView.setText(s);
        }
        timeView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty list hides the RecyclerView. Otherwise every bind installs a new horizontal
     * adapter and passes it at most the first three medals, so five medals show only indexes 0 to
     * 2. Medal taps go through MedalClickListener to this item's callback.
     */
    protected void bindMedals(RecyclerView medalsView, List<YypNoble.UserMedal> userMedals) {
        if (!FP.empty(userMedals)) {
            medalsView.setVisibility(View.VISIBLE);
            UserMedalAdapter adapter = new UserMedalAdapter(new MedalClickListener(this));
            medalsView.setHasFixedSize(true);
            medalsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            medalsView.setAdapter(adapter);
            List<YypNoble.UserMedal> list = !FP.empty(userMedals) && userMedals.size() > 3 ? userMedals.subList(0, 3) : userMedals;
            adapter.setMedals(list, true);
        } else {
            medalsView.setVisibility(View.GONE);
        }
    }

    protected void bindHeadInfo(ChatItemViewHolder holder,
                                BaseChannelMessageWithHeadInfo info) {
        if (info != null) {
            holder.nameView.setTextColor(Color.parseColor("#999999"));
            holder.nameView.setSingleLine(true);
            holder.nameView.setVisibility(View.VISIBLE);

            // Login is checked first, so a logged-out session never compares its user id with the
            // sender uid.
            boolean isMe = CoreManager.getAuthCore().isLogined() && info.uid == CoreManager.getAuthCore().getUserId();

            if (config != null) {
                // With a theme, the time text takes the others' nickname color whether or not the
                // sender is the current user; only the name color differs.
                if (isMe) {
                    holder.nameView.setTextColor(config.getMyNickNameColor());
                    holder.timeView.setTextColor(config.getOthersNickNameColor());
                } else {
                    holder.nameView.setTextColor(config.getOthersNickNameColor());
                    holder.timeView.setTextColor(config.getOthersNickNameColor());
                }
            } else {
                if (isMe) {
                    holder.nameView.setTextColor(Color.parseColor("#f19f00"));
                    holder.timeView.setTextColor(Color.parseColor("#f19f00"));
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#999999"));
                    holder.timeView.setTextColor(Color.parseColor("#999999"));
                }
            }
            showTime(holder.timeView, info.timeStamp);

            // The role icon comes from the sender's online user record; a sender not found among
            // online users gets the fallback bitmap from MemberIconSet.
            ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(info.uid);
            if(userInfo != null) {
                holder.roleView.setImageBitmap(MemberIconSet.getUserIcon(userInfo));
            }else {
                holder.roleView.setImageBitmap(MemberIconSet.getIconBitmap(20, false));
            }
            MLog.info("BaseChannelMessageWithHeadInfoItem", "isAmuseRoom set roleImg visible");
            holder.roleView.setVisibility(View.VISIBLE);
            bindMedals(holder.medalsView, info.userMedals);
            // An empty nickname leaves the name view's previous text in place, which on a recycled
            // holder is the text of an earlier row.
            if (!StringUtils.isEmpty(info.nickname)) {
                holder.nameView.setText(info.nickname);
            }

            bindMedalBadges(holder, info);

            // The logo and name views are shown and hidden together. A medal with a logo but no
            // name shows an empty label beside its logo.
            if (info.familyMedal != null && !StringUtils.isEmpty(info.familyMedal.medalLogo)) {
                holder.familyMedalView.setVisibility(View.VISIBLE);
                holder.familyMedalNameView.setVisibility(View.VISIBLE);
                holder.familyMedalNameView.setText(!StringUtils.isEmpty(info.familyMedal.medalName) ? info.familyMedal.medalName : "");
                ImageManager.instance().loadImage(getContext(), info.familyMedal.medalLogo, holder.familyMedalView);

            } else {
                holder.familyMedalView.setVisibility(View.GONE);
                holder.familyMedalNameView.setVisibility(View.GONE);
            }

            holder.nameView.setOnClickListener(new HeadInfoClickListener(this, info));
            holder.nameView.setOnLongClickListener(new HeadInfoLongClickListener(this,info));
        }
    }

    protected void bindMedalBadges(ChatItemViewHolder holder, BaseChannelMessageWithHeadInfo info){
        if(holder == null){
            return ;
        }
        if(info == null || FP.empty(info.channelMedals)){
            holder.channelMedalView.setVisibility(View.GONE);
            return ;
        }

        List<ChannelMedal> medals = info.channelMedals;

        // Every non-null medal loads into the same single ImageView, so the last non-null entry is
        // the final image requested. If every entry is null, the view's visibility is left
        // unchanged.
        for(int i=0; i<medals.size();i++){

            ChannelMedal medal = medals.get(i);
            if(medal == null){
                continue;
            }

            holder.channelMedalView.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(getContext(), medal.imgSrc, holder.channelMedalView);
        }
    }
}
