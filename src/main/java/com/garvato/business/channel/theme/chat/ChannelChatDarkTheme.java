/*
 * Supplies the dark palette for the channel chat area. Getters return two kinds of int: Android
 * drawable resource ids from R.drawable, or packed ARGB colours from Color.parseColor. Callers
 * must apply each value by its kind. Each colour getter parses its hex literal again on every
 * call. getRecTheme pairs this palette with the dark recommendation style. The class holds no
 * state, so any instance behaves like any other.
 */
package com.garvato.business.channel.theme.chat;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.rec.ChannelRecDarkTheme;
import com.garvato.business.channel.theme.rec.ChannelThemeStyle;
import com.ixnofen.R;

public class ChannelChatDarkTheme implements ChannelChatTheme {

    @Override
    public int getResultBg() {
        return R.drawable.shape_xdsh_result_bg_black;
    }

    @Override
    public int getHighlightColor() {
        // The same "#fac200" appears as a separate literal in the auction highlight and lottery
        // text getters, so editing one leaves the others unchanged.
        return Color.parseColor("#fac200");
    }

    @Override
    public int getAuctionTextBg() {
        return R.drawable.shape_auction_black_bg;
    }

    @Override
    public int getAuctionTextHighLightColor() {
        return Color.parseColor("#fac200");
    }

    @Override
    public int getAuctionTextNormalColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getAuctionWarningBg() {
        // Reuses the auction message background, so the warning and the message look the same in
        // this theme.
        return R.drawable.shape_auction_black_bg;
    }

    @Override
    public int getAuctionWarningTextColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getChatGiftText() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getChatMsgTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getGuildManageBottomBg() {
        return R.drawable.shape_guild_manage_item_bg_black;
    }

    @Override
    public int getGuildManageIcon() {
        return R.drawable.ico_guild_manage_icon;
    }

    @Override
    public int getGuildManageSubTitleTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getGuildManageTipTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getGuildManageTopBg() {
        return R.drawable.shape_guild_manage_top_bg_black;
    }

    @Override
    public int getGuildManageTopTitleTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getLotteryBg() {
        return R.drawable.shape_lottery_bg_black;
    }

    @Override
    public int getLotteryTextColor() {
        return Color.parseColor("#fac200");
    }

    @Override
    public int getMyNickNameColor() {
        return Color.parseColor("#ffdd00");
    }

    @Override
    public int getOthersNickNameColor() {
        // Eight hex digits mean ARGB. Alpha 0x77 is 119 of 255, about 47% opaque white, which dims
        // other users' names next to the solid yellow of your own.
        return Color.parseColor("#77ffffff");
    }

    @Override
    public int getQueryAuctionBtnBg() {
        return R.drawable.shape_auction_view_black_btn;
    }

    @Override
    public int getQueryAuctionBtnTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getQueryLotteryBg() {
        return R.drawable.shape_query_lottery_bg_black;
    }

    @Override
    public int getQueryLotteryTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getShareLinkBg() {
        return R.drawable.shape_share_link_bg_black;
    }

    @Override
    public int getShareLinkIcon() {
        return R.drawable.ico_sharelink;
    }

    @Override
    public int getShareLinkIconBg() {
        return R.drawable.shape_share_link_circle_bg_black;
    }

    @Override
    public int getShareLinkTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getSystemMsgBg() {
        // This is the only background in this class without a black-suffixed drawable name.
        return R.drawable.shape_channel_item_chat_normal_bg;
    }

    @Override
    public int getSystemMsgTextColor() {
        // Alpha 0xCC is 204 of 255, so system text is 80% opaque white.
        return Color.parseColor("#CCFFFFFF");
    }

    @Override
    public ChannelThemeStyle getRecTheme() {
        // Returns a new instance on every call, so identity comparisons between two results are
        // false.
        return new ChannelRecDarkTheme();
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getChatGiftBg() {
        // 0 is never a valid Android resource id, so this is the one drawable getter here with no
        // resource behind it. The light theme returns a real drawable.
        return 0;
    }
}
