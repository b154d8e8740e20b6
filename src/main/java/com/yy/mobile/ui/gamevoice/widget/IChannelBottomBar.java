/*
 * Declares what a channel's bottom bar must offer: voice highlighting, adding items by id, a click
 * listener, red dots and a count, gift-button state, the more button and opening voice.
 */
package com.yy.mobile.ui.gamevoice.widget;

public interface IChannelBottomBar {

    public void setVoiceHighlight(boolean highlight);

    public void setVoiceHighlight(boolean highlight, boolean isHost);

    public void addBottomItem(int adpId);

    public void setBottomBarClickListener(ChannelBottomBar.OnBottomItemClickListener listener);

    public void showMsgRedDot(boolean show);
    public void showAddBtnRedDot(boolean show);

    public void setSendGiftBtnShowState(int state);

    /**
     * 显示更多按钮
     */
    public void showMoreBtn(boolean show);

    /**
     * 显示聊天红点
     */
    public void showChatRedDot( boolean show);

    /**
     * Takes a count where showChatRedDot takes only on or off.
     */
    public void showChatRedNum( int num);

    /**
     * 显示礼物红点
     */
    public void showGiftRedDot(boolean show);

    void setOpenVoice(boolean allow);

}
