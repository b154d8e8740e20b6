package com.garvato.business.userswitch;

import io.reactivex.l;

/**
 * Each call builds a new request; whether it is sent depends on subscription.
 */
public interface UserSwitchApi {

    l<ChannelSwitchInfo> getChannelSwitch();

    l<LoginSwitchInfo> getLoginSwitch();

    /**
     * 防打扰设置
     */
    l<Boolean> setPreventDisturb(int value);

    /**
     * 关注推送设置
     */
    l<Boolean> setAttenPushSwitch(int value);

    /**
     * 消息通知开关
     */
    l<Boolean> setShowNotifySwitch(int value);

    /**
     * 私密引导设置
     */
    l<Boolean> setPriteCallSwitch(int value);
}
