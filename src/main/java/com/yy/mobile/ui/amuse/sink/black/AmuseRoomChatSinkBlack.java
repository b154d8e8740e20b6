/*
 * Supplies the dark-skin values for chat message styling. Every color getter parses a fixed hex
 * string with Color.parseColor on each call. Every background or icon getter returns a drawable
 * id, some from com.ixnofen.R and the rest from the imported com.almefen.zhuiyin.R. Text is mostly
 * white, with #ffdd00 for the viewer's own nickname, gift sender names and teammate nicknames, and
 * #fac200 and #bbbbbb for auction and lottery lines. The class holds no fields, so instances are
 * interchangeable.
 */
package com.yy.mobile.ui.amuse.sink.black;

import android.graphics.Color;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomChatSink;

public class AmuseRoomChatSinkBlack implements IAmuseRoomChatSink {
    @Override
    public int getSystemMsgBg() {
        // Resolved through com.ixnofen.R rather than the imported R, so this drawable must exist
        // in that package's resources.
        return com.ixnofen.R.drawable.shape_system_msg_bg_black;
    }

    @Override
    public int getSystemMsgTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getMyNickNameColor() {
        return Color.parseColor("#ffdd00");
    }

    @Override
    public int getOthersNickNameColor() {
        // Eight hex digits are read as AARRGGBB, so alpha 0x77 (119 of 255, about 47%) gives a
        // partly see-through white that sits below the solid #ffdd00 of the own nickname.
        return Color.parseColor("#77ffffff");
    }

    @Override
    public int getChatMsgTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getChatGiftBg() {
        return com.ixnofen.R.drawable.shape_channel_message_send_gift_bg;
    }

    @Override
    public int getChatGiftTextName() {
        return Color.parseColor("#ffdd00");
    }

    @Override
    public int getChatGiftText() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getBroadCastTipIcon() {
        // Same drawable as the light skin's getBroadCastTipIcon, so changing it changes both
        // skins.
        return com.ixnofen.R.drawable.ico_broadcast_s_gray;
    }

    @Override
    public int getBroadCastTipTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getBroadCastTopBg() {
        return com.ixnofen.R.drawable.shape_broadcast_item_bg_black;
    }

    @Override
    public int getBroadCastBottomBg() {
        return com.ixnofen.R.drawable.shape_broadcast_bottom_bg_black;
    }

    @Override
    public int getBroadCastTitleTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getShareLinkBg() {
        return R.drawable.shape_share_link_bg_black;
    }

    @Override
    public int getShareLinkTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getShareLinkIcon() {
        // Same share icon as the light skin; only the circle behind it differs.
        return R.drawable.ico_sharelink;
    }

    @Override
    public int getShareLinkIconBg() {
        return R.drawable.shape_share_link_circle_bg_black;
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
    public int getGuildManageSubTitleTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getGuildManageIcon() {
        return R.drawable.ico_guild_manage_icon;
    }

    @Override
    public int getGuildManageBottomBg() {
        return R.drawable.shape_guild_manage_item_bg_black;
    }

    @Override
    public int getGuildManageTipTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getAuctionTextBg() {
        return R.drawable.shape_auction_black_bg;
    }

    @Override
    public int getAuctionTextNormalColor() {
        // Gray normal text against the #fac200 highlight; getAuctionWarningTextColor returns this
        // same gray.
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getAuctionTextHighLightColor() {
        return Color.parseColor("#fac200");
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
    public int getAuctionWarningTextColor() {
        return Color.parseColor("#bbbbbb");
    }

    @Override
    public int getAuctionWarningBg() {
        // Same drawable as getAuctionTextBg, so warnings and auction text share one background in
        // this skin.
        return R.drawable.shape_auction_black_bg;
    }

    @Override
    public int getTeammateNickColor() {
        return Color.parseColor("#ffdd00");
    }

    @Override
    public int getLotteryTextColor() {
        return Color.parseColor("#fac200");
    }

    @Override
    public int getLotteryBg() {
        return R.drawable.shape_lottery_bg_black;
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
    public int getTeamBg() {
        return com.ixnofen.R.drawable.shape_team_bg_black;
    }

    @Override
    public int getTeamTextColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getTeamIconBg() {
        // Reuses the share-link circle drawable as the team icon background.
        return R.drawable.shape_share_link_circle_bg_black;
    }

    @Override
    public int getBgColor() {
        // Alpha 00 makes this fully transparent, whatever the RGB part.
        return Color.parseColor("#00000000");
    }

}
