/*
 * Declares the values a room's chat list reads to style each message kind: system, plain chat,
 * gift, broadcast, share link, guild management, auction, lottery and team messages, plus the list
 * background. In the shown implementations each getter returns an int that is either a drawable
 * resource id or a packed ARGB color from Color.parseColor. Both arrive as plain ints, so a caller
 * has to know which kind each method gives and hand it to the matching view call. The
 * implementations keep no state, so the getters can be called in any order and any number of
 * times.
 */
package com.yy.mobile.ui.amuse.sink;

public interface IAmuseRoomChatSink {

    /*************************系统消息****************************************/
    /**
     * 系统消息bg
     * @return
     */
    public int getSystemMsgBg();

    /**
     * 系统消息文本
     * @return
     */
    public int getSystemMsgTextColor();

    /**************************普通聊天消息**************************************/

    /**
     * 本人昵称颜色
     * @return
     */
    public int getMyNickNameColor();

    /**
     * 其他人昵称颜色
     * @return
     */
    public int getOthersNickNameColor();

    /**
     * 聊天消息
     * @return
     */
    public int getChatMsgTextColor();

    /****************************礼物消息***********************************************/

    /**
     * 礼物消息底层bg
     * @return
     */
    public int getChatGiftBg();

    /**
     * 礼物信息name颜色
     * @return
     */
    public int getChatGiftTextName();

    /**
     * 礼物信息颜色
     * @return
     */
    public int getChatGiftText();


    /***************************广播消息*******************************************/

    /**
     * 广播提示图标
     * @return
     */
    public int getBroadCastTipIcon();

    /**
     * 广播提示text颜色
     * @return
     */
    public int getBroadCastTipTextColor();

    /**
     * topbg
     * @return
     */
    public int getBroadCastTopBg();


    /**
     * 广播栏bottom bg
     * @return
     */
    public int getBroadCastBottomBg();

    /**
     * 广播栏title color
     * @return
     */
    public int getBroadCastTitleTextColor();

    /**************************************分享热点*****************************************/

    /**
     * share bg
     * @return
     */
    public int getShareLinkBg();

    /**
     * share color
     * @return
     */
    public int getShareLinkTextColor();

    /**
     *分享邀请图标
     * @return
     */
    public int getShareLinkIcon();

    /**
     * share link 图标cicle背景
     * @return
     */
    public int getShareLinkIconBg();

    /*******************房间管理item**************************************************/
    public int getGuildManageTopBg();

    /**
     * Both shown skins return colors from this and the other title and text getters, while
     * getGuildManageTopBg, getGuildManageIcon and getGuildManageBottomBg return drawable ids.
     */
    public int getGuildManageTopTitleTextColor();

    public int getGuildManageSubTitleTextColor();

    public int getGuildManageIcon();

    public int getGuildManageBottomBg();

    public int getGuildManageTipTextColor();

    /***************************拍卖栏消息***********************************************/

    public int getAuctionTextBg();

    /**
     * Both getters return colors: the dark skin gives #bbbbbb normal and #fac200 highlight, the
     * light skin #999999 and #f19f00.
     */
    public int getAuctionTextNormalColor();

    public int getAuctionTextHighLightColor();

    public int getQueryAuctionBtnBg();

    public int getQueryAuctionBtnTextColor();

    /**
     * Warning text color; its background comes from getAuctionWarningBg, which the dark skin backs
     * with the same drawable as getAuctionTextBg.
     */
    public int getAuctionWarningTextColor();

    public int getAuctionWarningBg();

    /***************************抽奖消息*************************************************/

    public int getTeammateNickColor();

    public int getLotteryTextColor();

    public int getLotteryBg();

    public int getQueryLotteryBg();

    public int getQueryLotteryTextColor();

    /*******************组队频道消息*************************************************/

    public int getTeamBg();

    public int getTeamTextColor();

    /**
     * Returns a drawable id, not a color; both shown skins reuse their share-link circle drawable
     * here.
     */
    public int getTeamIconBg();

    /****************************背景******************************************/

    public int getBgColor();

}
