/*
 * Shows a shared game-link chat message with the sender's header. createViewHolder inflates the
 * layout into GameLinkViewHolder. updateHolder fills the header through bindHeadInfo, styles the
 * link card and the send-again button from the theme, and, when gameLinkInfo is present, shows the
 * app name and logo. It also wires two listeners: GameLinkLayoutClickListener on the card, and
 * GameLinkClickListener on the button, which resends linkMessage.gameText. Nothing is bound when
 * the message is null.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.chat.ChannelChatLightTheme;
import com.ixnofen.R;

public class GameLinkItem extends BaseChannelMessageWithHeadItem {
    /**
     * Package-private so GameLinkClickListener can read gameText from it when the button is
     * tapped.
     */
    ChannelGameLinkMessage linkMessage;

    public GameLinkItem(Context context, int viewType, ChannelGameLinkMessage linkMessage, ChannelChatTheme theme, ChatClickListener callback) {
        super(context, viewType, theme, callback);
        this.linkMessage = linkMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new GameLinkViewHolder(inflateItemView(parent, R.layout.list_item_channel_share_link_msg));
    }

    @Override
    public void updateHolder(ViewHolder baseHolder, int position, int itemViewType) {
        GameLinkViewHolder holder = (GameLinkViewHolder) baseHolder;
        if (linkMessage != null) {
            bindHeadInfo(holder, linkMessage);
            // The light theme gets a fixed white send-again background. Other themes reuse their
            // share-link background, the same one the link card gets below.
            if (config instanceof ChannelChatLightTheme) {
                holder.sendAgainView.setBackgroundResource(R.drawable.shape_square_white_msg_send_again);
            } else {
                holder.sendAgainView.setBackgroundResource(config.getShareLinkBg());
            }
            // config is dereferenced here with no null check, so this item needs a non-null theme
            // whenever the message is non-null.
            holder.sendAgainView.setTextColor(config.getSystemMsgTextColor());
            holder.linkIconBg.setBackgroundResource(config.getShareLinkIconBg());
            holder.linkIcon.setImageResource(config.getShareLinkIcon());
            holder.linkTitle.setTextColor(config.getShareLinkTextColor());
            holder.linkLayout.setBackgroundResource(config.getShareLinkBg());
            // Elevation needs API 21 or later. The light theme gets a 1dp shadow and every other
            // theme sets 0dp explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (config instanceof ChannelChatLightTheme) {
                    holder.linkLayout.setElevation(ResolutionUtils.convertDpToPixel(1f, getContext()));
                } else {
                    holder.linkLayout.setElevation(ResolutionUtils.convertDpToPixel(0f, getContext()));
                }
            }
            // Without gameLinkInfo, the title, logo and both listeners keep whatever the layout or
            // an earlier bind set.
            if (linkMessage.gameLinkInfo != null) {
                holder.linkTitle.setText(linkMessage.gameLinkInfo.appName);
                ImageManager.instance().loadImage(getContext(), linkMessage.gameLinkInfo.appLogo, holder.linkIcon, R.drawable.icon_loading_logo, R.drawable.icon_mobile_channel_logo_default);
                holder.linkLayout.setOnClickListener(new GameLinkLayoutClickListener(this));
                holder.sendAgainView.setOnClickListener(new GameLinkClickListener(this));
            }
        }
    }

    /**
     * Extends ChatItemViewHolder, the holder type that bindHeadInfo receives, and adds the link
     * card's views.
     */
    private static class GameLinkViewHolder extends ChatItemViewHolder {

        View linkLayout;
        ImageView linkIcon;
        View linkIconBg;
        TextView linkTitle;
        TextView sendAgainView;

        public GameLinkViewHolder(View itemView) {
            super(itemView);

            linkLayout = itemView.findViewById(R.id.share_link_layout);
            linkIcon = (ImageView) itemView.findViewById(R.id.link_icon);
            linkIconBg = itemView.findViewById(R.id.share_link_icon_bg);
            linkTitle = (TextView) itemView.findViewById(R.id.link_title);
            sendAgainView = (TextView) itemView.findViewById(R.id.tv_white_send_again);
        }
    }
}
