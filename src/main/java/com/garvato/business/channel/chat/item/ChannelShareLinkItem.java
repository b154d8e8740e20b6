/*
 * Shows a share-link chat row, with the sender's head info bound by the base class. updateHolder
 * binds the head, hides the send-again view, styles the icon, title and card from the theme, and
 * sets the card's elevation by theme type. Clicks on the card go through ShareLinkClickListener,
 * which passes the message's headText to the chat callback.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelHeadNoticeMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.chat.ChannelChatLightTheme;
import com.ixnofen.R;

public class ChannelShareLinkItem extends BaseChannelMessageWithHeadItem {

    /**
     * Package-visible so ShareLinkClickListener can read headText when a tap arrives.
     */
    ChannelHeadNoticeMessage shareLinkMsg;

    public ChannelShareLinkItem(Context context, int layoutId, ChannelHeadNoticeMessage shareLinkMsg, ChannelChatTheme config, ChatClickListener listener) {
        super(context, layoutId, config, listener);
        this.shareLinkMsg = shareLinkMsg;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ShareLinkViewHolder(inflateItemView(parent, R.layout.list_item_channel_share_link_msg));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int viewType) {
        ShareLinkViewHolder view = (ShareLinkViewHolder) holder;
        if (shareLinkMsg == null) {
            return;
        }
        // A null message returns earlier and leaves the recycled view as it was, so head binding
        // and styling run only for a real message.
        bindHeadInfo(view, shareLinkMsg);
        view.sendAgainView.setVisibility(View.GONE);
        // config is used here without a null check, so this item needs a non-null theme.
        view.shareLinkIconBg.setBackgroundResource(config.getShareLinkIconBg());
        view.linkIcon.setImageResource(config.getShareLinkIcon());
        view.linkTitle.setTextColor(config.getShareLinkTextColor());
        view.shareLinkLayout.setBackgroundResource(config.getShareLinkBg());
        // View elevation exists only from API 21, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The light theme gets 1dp of elevation, and every other theme sets 0. Setting 0
            // clears any elevation left on a recycled view.
            if (config instanceof ChannelChatLightTheme) {
                view.shareLinkLayout.setElevation(ResolutionUtils.convertDpToPixel(1.0f, getContext()));
            } else {
                view.shareLinkLayout.setElevation(ResolutionUtils.convertDpToPixel(0.0f, getContext()));
            }
        }

        view.shareLinkLayout.setOnClickListener(new ShareLinkClickListener(this));
    }

    /**
     * Holder for the link card views. updateHolder also passes it to bindHeadInfo as a
     * ChatItemViewHolder.
     */
    private static class ShareLinkViewHolder extends ChatItemViewHolder {
        View shareLinkLayout, shareLinkIconBg;
        ImageView linkIcon;
        TextView linkTitle, sendAgainView;

        public ShareLinkViewHolder(View view) {
            super(view);
            shareLinkLayout = view.findViewById(R.id.share_link_layout);
            linkIcon = (ImageView) view.findViewById(R.id.link_icon);
            shareLinkIconBg = view.findViewById(R.id.share_link_icon_bg);
            linkTitle = (TextView) view.findViewById(R.id.link_title);
            sendAgainView = (TextView) view.findViewById(R.id.tv_white_send_again);
        }
    }
}
