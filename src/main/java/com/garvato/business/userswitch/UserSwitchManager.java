/*
 * Combines the remote switch calls of UserSwitchApi with setters and getters for switch values,
 * channel info, hot search words and recommended users, exposed as a CoreService. The signatures
 * alone define the contract here, so behaviour such as caching or null returns depends on the
 * implementing class.
 */
package com.garvato.business.userswitch;

import com.garvato.business.search.bean.HotSearchWord;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface UserSwitchManager extends CoreService, UserSwitchApi {

    void setAntiDisturb(int antiDisturb);

    List<HotSearchWord> getHotSearchWords();

    void setShowOnline(int value);

    void setSubChannelInOutSetting(int value);

    /**
     * 消息通知开关
     */
    void setShowPushNotice(int value);

    /**
     * 礼物开关
     */
    void setPriteCallSwitch(int value);

    /**
     * 游戏赛事开关
     */
    void setAttenPushSwitch(int value);

    /**
     * 游戏赛事按钮开关
     */
    boolean isMatchEnabled();

    /**
     * 获取频道的开关、信息
     *
     * @return 频道开关、信息
     */
    ChannelSwitchInfo getChannelSwitchInfo();

    List<LoginSwitchInfo.NewUserRecommend> getNewUserRecommends();

    LoginSwitchInfo getLoginSwitchInfo();
}
