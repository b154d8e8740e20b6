/*
 * Contract for the per-user actions a channel menu triggers; MenuBuilder's items call focuseOn,
 * giveGifts and viewProfile, and destroy ends the implementation's lifetime.
 */
package com.yy.mobile.ui.widget.menu;

import com.garvato.business.user.UserInfo;

/**
 * 频道-用户操作
 */
public interface IChannelOperate {

    public void destroy();
    /**
     * 关注/取消关注
     */
    public void focuseOn(boolean isFocuseOn, long uid);
    /**
     * 赠送礼物
     */
    public void giveGifts(UserInfo userInfo, int channelType);
    /**
     * 查看用户资料
     */
    void viewProfile(UserInfo userInfo);


}
