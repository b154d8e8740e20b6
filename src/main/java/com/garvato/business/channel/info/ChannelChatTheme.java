package com.garvato.business.channel.info;

import com.garvato.business.channel.theme.rec.ChannelThemeStyle;
import com.garvato.business.user.info.UserViewMarker;

/**
 * Mixes drawable resource ids and packed ARGB colour ints; callers must know which each getter
 * returns.
 */
public interface ChannelChatTheme extends UserViewMarker {

    /**
     * 竞猜结果消息的背景
     * @return
     */
    int getResultBg();

    /**
     * 高亮颜色
     * @return
     */
    int getHighlightColor();

    /**
     * 竞拍消息的背景
     * @return
     */
    int getAuctionTextBg();

    /**
     * 高亮的消息文本色
     * @return
     */
    int getAuctionTextHighLightColor();

    /**
     * 消息文本色
     * @return
     */
    int getAuctionTextNormalColor();

    /**
     * 停止竞拍警告的背景
     * @return
     */
    int getAuctionWarningBg();

    /**
     * 文本色(距离结束)
     * @return
     */
    int getAuctionWarningTextColor();

    /**
     * 弹幕礼物
     * @return
     */
    int getChatGiftBg();

    /**
     * 弹幕礼物-文本颜色
     * @return
     */
    int getChatGiftText();

    /**
     * 弹幕-消息文本色
     * @return
     */
    int getChatMsgTextColor();

    /**
     * 公会管理-底部背景
     * @return
     */
    int getGuildManageBottomBg();

    /**
     * 公会管理-图标
     * @return
     */
    int getGuildManageIcon();

    /**
     * 公会管理-副标题文本色
     * @return
     */
    int getGuildManageSubTitleTextColor();

    /**
     * 公会管理-提示文本色
     * @return
     */
    int getGuildManageTipTextColor();

    /**
     * 公会管理-顶部背景
     * @return
     */
    int getGuildManageTopBg();

    /**
     * 公会管理-顶部标题文本色
     * @return
     */
    int getGuildManageTopTitleTextColor();

    /**
     * 竞猜背景色
     * @return
     */
    int getLotteryBg();

    /**
     * 竞猜文本色
     * @return
     */
    int getLotteryTextColor();

    /**
     * 我的昵称文本色
     * @return
     */
    int getMyNickNameColor();

    /**
     * 其他人昵称文本色
     * @return
     */
    int getOthersNickNameColor();

    /**
     * 查看竞拍按键色
     * @return
     */
    int getQueryAuctionBtnBg();

    /**
     * 查看竞拍按钮文本色
     * @return
     */
    int getQueryAuctionBtnTextColor();

    /**
     * 查看竞猜按钮背景色
     * @return
     */
    int getQueryLotteryBg();

    /**
     * 查看竞猜文本色
     * @return
     */
    int getQueryLotteryTextColor();

    /**
     * 分享链接栏背景
     * @return
     */
    int getShareLinkBg();

    /**
     * 分享链接栏图标
     * @return
     */
    int getShareLinkIcon();

    /**
     * 分享链接栏-图标背景(圆形)
     * @return
     */
    int getShareLinkIconBg();

    /**
     * 分享链接栏文本色
     * @return
     */
    int getShareLinkTextColor();

    /**
     * 系统消息背景色
     * @return
     */
    int getSystemMsgBg();

    /**
     * 系统消息文本色
     * @return
     */
    int getSystemMsgTextColor();

    /**
     * 文本色
     * @return
     */
    int getTextColor();

    /**
     * 推荐主播Theme
     * @return
     */
    ChannelThemeStyle getRecTheme();

}
