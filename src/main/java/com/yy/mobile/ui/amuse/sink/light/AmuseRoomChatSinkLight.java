/*
 * Supplies the light-skin values for chat message styling; AmuseRoomSinkLight.getChatSink creates
 * a new instance on each call, and the class holds no state. Color getters parse fixed hex strings
 * with Color.parseColor on every call. Background and icon getters return drawable ids, mostly
 * from the imported com.almefen.zhuiyin.R, with the broadcast and team drawables from
 * com.ixnofen.R. Text runs in grays, from darkest #1d1d1d through #666666 and #999999 to #bbbbbb,
 * with #f19f00 as the one accent.
 */
package com.yy.mobile.ui.amuse.sink.light;

import android.graphics.Color;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomChatSink;

public class AmuseRoomChatSinkLight implements IAmuseRoomChatSink {
    @Override
    public int getSystemMsgBg() {
        return R.drawable.shape_system_msg_bg_light;
    }

    @Override
    public int getSystemMsgTextColor() {
        // Same #999999 as getOthersNickNameColor, so system text and other users' nicknames share
        // one color in this skin.
        return Color.parseColor("#999999");
    }

    @Override
    public int getMyNickNameColor() {
        // #f19f00 accent; getChatGiftTextName, getAuctionTextHighLightColor, getTeammateNickColor
        // and getLotteryTextColor return the same value, so a new accent means editing all five.
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getOthersNickNameColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getChatMsgTextColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getChatGiftBg() {
        // Blue-suffixed gift background from the imported R, where the dark skin uses an
        // unsuffixed one from com.ixnofen.R.
        return R.drawable.shape_channel_message_send_gift_bg_blue;
    }

    @Override
    public int getChatGiftTextName() {
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getChatGiftText() {
        // Pure black, darker than the #666666 used for plain chat text.
        return Color.parseColor("#000000");
    }

    @Override
    public int getBroadCastTipIcon() {
        // Same gray broadcast icon the dark skin returns.
        return com.ixnofen.R.drawable.ico_broadcast_s_gray;
    }

    @Override
    public int getBroadCastTipTextColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getBroadCastTopBg() {
        return com.ixnofen.R.drawable.shape_broadcast_item_bg_light;
    }

    @Override
    public int getBroadCastBottomBg() {
        return com.ixnofen.R.drawable.shape_broadcast_bottom_bg_light;
    }

    @Override
    public int getBroadCastTitleTextColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getShareLinkBg() {
        return R.drawable.shape_share_link_bg_light;
    }

    @Override
    public int getShareLinkTextColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getShareLinkIcon() {
        return R.drawable.ico_sharelink;
    }

    @Override
    public int getShareLinkIconBg() {
        // White circle behind the share icon; getTeamIconBg returns the same drawable.
        return R.drawable.shape_share_link_circle_bg_white;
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
    public int getGuildManageSubTitleTextColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getGuildManageIcon() {
        return R.drawable.ico_guild_manage_icon;
    }

    @Override
    public int getGuildManageBottomBg() {
        return R.drawable.shape_guild_manage_item_bg_light;
    }

    @Override
    public int getGuildManageTipTextColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getAuctionTextBg() {
        // Auction text only; warnings get their own drawable from getAuctionWarningBg instead.
        return R.drawable.shape_auction_msg_light_bg;
    }

    @Override
    public int getAuctionTextNormalColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getAuctionTextHighLightColor() {
        return Color.parseColor("#f19f00");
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
    public int getAuctionWarningTextColor() {
        return Color.parseColor("#999999");
    }

    @Override
    public int getAuctionWarningBg() {
        // Warning-specific drawable, where the dark skin reuses its auction text background.
        return R.drawable.shape_warning_light_bg;
    }

    @Override
    public int getTeammateNickColor() {
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getLotteryTextColor() {
        return Color.parseColor("#f19f00");
    }

    @Override
    public int getLotteryBg() {
        return R.drawable.shape_lottery_bg_light;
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
    public int getTeamBg() {
        return com.ixnofen.R.drawable.shape_team_bg_light;
    }

    @Override
    public int getTeamTextColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getTeamIconBg() {
        return R.drawable.shape_share_link_circle_bg_white;
    }

    @Override
    public int getBgColor() {
        // Alpha 00: fully transparent, same as the dark skin.
        return Color.parseColor("#00000000");
    }
}
