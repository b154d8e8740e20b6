/*
 * Builds and fills one page of the recommended-channel pager. createView inflates the banner
 * layout, stores its child views in fields and applies the theme's text and button colors.
 * applyView then writes one ChannelRecommendInfo into those stored views. Because the views live
 * in fields that createView sets, createView must run before applyView, and each instance serves
 * the one view it last created.
 */
package com.garvato.business.channel.chat.item.channelrecitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.ixnofen.R;
import com.garvato.business.channel.theme.rec.ChannelThemeStyle;

public class RecommendPagerHolder implements IPagerHolder<ChannelRecommendInfo> {

    private CircleImageView icon;

    private TextView titleView;

    private TextView partitionView;

    private TextView onlineView;

    private TextView joinButton;
    private ChannelThemeStyle themeStyle;

    public RecommendPagerHolder(ChannelThemeStyle themeStyle) {
        this.themeStyle = themeStyle;
    }

    @Override
    public void applyView(Context context, int position, ChannelRecommendInfo channelInfo) {
        String logoUrl = channelInfo.getLogo();
        ImageManager.instance().loadImage(context,logoUrl,icon);
        titleView.setText(channelInfo.getBcContext());
        partitionView.setText(channelInfo.getGamePartition());
        String onlineCount = String.valueOf(channelInfo.getOnline());
        // The online count is formatted into the text, so online 12 gives "12人在线".
        onlineView.setText(String.format("%s人在线", onlineCount));
        // A new listener is attached on every apply and replaces the previous one, so the join
        // button always acts on the info shown.
        joinButton.setOnClickListener(new RecommendPagerClickListener(this,channelInfo));
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so layout parameters declared on the banner's root are not
        // applied here.
        View bannerLayout = LayoutInflater.from(context).inflate(R.layout.layout_channel_recommend_banner,null);
        icon = bannerLayout.findViewById(R.id.iv_icon);
        titleView = bannerLayout.findViewById(R.id.tv_bc_title);
        partitionView = bannerLayout.findViewById(R.id.tv_game_partition);
        onlineView = bannerLayout.findViewById(R.id.tv_online_account);
        joinButton = bannerLayout.findViewById(R.id.tv_to_to);

        // The theme getters give color resource ids, turned into colors through the context.
        // themeStyle must be non-null here.
        titleView.setTextColor(context.getResources().getColor(themeStyle.getNameTextColor()));

        partitionView.setTextColor(context.getResources().getColor(themeStyle.getPartitionTextColor()));
        onlineView.setTextColor(context.getResources().getColor(themeStyle.getPartitionTextColor()));

        joinButton.setTextColor(context.getResources().getColor(themeStyle.getButtonTextColor()));

        joinButton.setBackgroundResource(themeStyle.getButtonBgDrawable());

        return bannerLayout;
    }
}
