/*
 * Renders one chat-list row that holds a swipeable pager of recommended channels. createViewHolder
 * inflates the layout and caches the pager, title and container. updateHolder applies the theme's
 * title and background styling, then binds the list to the pager. The pager builds each page with
 * a RecommendPagerHolder that shares this item's theme.
 */
package com.garvato.business.channel.chat.item.channelrecitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.widget.viewpager.ViewMultiPager;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.item.ChannelMessageBaseItem;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.rec.ChannelThemeStyle;
import com.ixnofen.R;

import java.util.List;

public class ChannelRecommendItem extends ChannelMessageBaseItem {

    private List<ChannelRecommendInfo> recommendList;

    private ChannelThemeStyle themeStyle;

    public ChannelRecommendItem(Context context, int themeId, ChannelChatTheme chatTheme, ChatClickListener clickListener
    , List<ChannelRecommendInfo> recommendList) {
        super(context, themeId, chatTheme, clickListener);
        // chatTheme must be non-null here. Its recommend theme is fetched once and reused on every
        // bind.
        themeStyle = chatTheme.getRecTheme();
        this.recommendList = recommendList;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ChannelRecommendHolder(inflateItemView(parent, R.layout.layout_channel_recommend_item));
    }

    @Override
    public void updateHolder(ViewHolder holder, int listPosition, int itemPosition) {
        ChannelRecommendHolder recHolder = (ChannelRecommendHolder) holder;
        // Title and background styling are skipped when there is no recommend theme.
        if (themeStyle != null) {
            recHolder.titleView.setBackgroundResource(themeStyle.getTitleBgDrawable());
            // getTitleTextColor gives a color resource id, which is turned into a color through
            // the context's resources.
            recHolder.titleView.setTextColor(getContext().getResources().getColor(themeStyle.getTitleTextColor()));
            recHolder.container.setBackgroundResource(themeStyle.getBgDrawable());
        }
        bindPager(recHolder.pager);
    }


    private void bindPager(ViewMultiPager<ChannelRecommendInfo> pager) {
        // The supplier makes a new RecommendPagerHolder on each call, and all of them share this
        // item's themeStyle. The same list is passed to both setPager and setData.
        pager.setPager(() -> new RecommendPagerHolder(themeStyle), recommendList);
        pager.setData(recommendList);
        pager.setShowIndicator(true);
        pager.enableScroll(true);
        pager.setIndicatorFillColor(themeStyle.getIndicatorSelectedColor());
        pager.setIndicatorPageColor(themeStyle.getIndicatorUnselectedColor());
    }

    private static class ChannelRecommendHolder extends ViewHolder {
        final ViewMultiPager<ChannelRecommendInfo> pager;

        final TextView titleView;

        final FrameLayout container;

        ChannelRecommendHolder(View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.vp_recommend_page);
            titleView = itemView.findViewById(R.id.tv_title);
            container = itemView.findViewById(R.id.vp_container);
        }
    }

}
