/*
 * Supplies the light palette for the channel chat area, with the same method set as
 * ChannelChatDarkTheme, so the two can be swapped through ChannelChatTheme. Drawable getters
 * return R.drawable ids. Colour getters return ARGB ints parsed from six-digit hex, which
 * Color.parseColor makes fully opaque (alpha 0xFF). getRecTheme links this palette to
 * ChannelRecLightTheme. The class holds no state.
 */
package com.garvato.business.channel.theme.chat;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.rec.ChannelRecLightTheme;
import com.garvato.business.channel.theme.rec.ChannelThemeStyle;
import com.ixnofen.R;

public class ChannelChatLightTheme implements ChannelChatTheme {

    @Override
    public int getResultBg() {
        return R.drawable.shape_xdsh_result_bg_white;
    }

    @Override
    public int getHighlightColor() {
        // "#f19f00" is repeated as separate literals for the highlight, auction highlight, lottery
        // text and own nickname colours. Keep them in step by hand when changing the accent.
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getAuctionTextBg() {
        return R.drawable.shape_auction_msg_light_bg;
    }

    @Override
    public int getAuctionTextHighLightColor() {
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getAuctionTextNormalColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getAuctionWarningBg() {
        // Unlike the dark theme, warnings get their own background rather than the auction message
        // one.
        return R.drawable.shape_warning_light_bg;
    }

    @Override
    public int getAuctionWarningTextColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getChatGiftBg() {
        // A blue-tinted gift bubble. The dark theme returns 0 here instead.
        return R.drawable.shape_channel_message_send_gift_bg_blue;
    }

    @Override
    public int getChatGiftText() {
        return Color.parseColor("#000000");
    }

    @Override
    public int getChatMsgTextColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getGuildManageBottomBg() {
        return R.drawable.shape_guild_manage_item_bg_light;
    }

    @Override
    public int getGuildManageIcon() {
        // Same icon as the dark theme; only its backgrounds differ between themes.
        return R.drawable.ico_guild_manage_icon;
    }

    @Override
    public int getGuildManageSubTitleTextColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getGuildManageTipTextColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getGuildManageTopBg() {
        return R.drawable.shape_guild_manage_top_bg_light;
    }

    @Override
    public int getGuildManageTopTitleTextColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getLotteryBg() {
        return R.drawable.shape_lottery_bg_light;
    }

    @Override
    public int getLotteryTextColor() {
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getMyNickNameColor() {
        // Your own nickname uses the accent colour, while other names use the grey "#999999".
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getOthersNickNameColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getQueryAuctionBtnBg() {
        return R.drawable.shape_auction_view_btn;
    }

    @Override
    public int getQueryAuctionBtnTextColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getQueryLotteryBg() {
        return R.drawable.shape_query_lottery_bg_light;
    }

    @Override
    public int getQueryLotteryTextColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getShareLinkBg() {
        return R.drawable.shape_share_link_bg_light;
    }

    @Override
    public int getShareLinkIcon() {
        // Same share icon as the dark theme; contrast comes from the white circle returned by
        // getShareLinkIconBg.
        return R.drawable.ico_sharelink;
    }

    @Override
    public int getShareLinkIconBg() {
        return R.drawable.shape_share_link_circle_bg_white;
    }

    @Override
    public int getShareLinkTextColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getSystemMsgBg() {
        return R.drawable.shape_system_msg_bg_light;
    }

    @Override
    public int getSystemMsgTextColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public ChannelThemeStyle getRecTheme() {
        // Returns a new instance on every call.
        return new ChannelRecLightTheme();
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#999999");
    }
}
