/*
 * Declares the switch queries and setters that both handlers implement; each returns a Maybe, and
 * the setters take the new value as an int and report the outcome as a Boolean.
 */
package com.garvato.business.userswitch;

import io.reactivex.Maybe;

public interface UserSwitchApi {

    Maybe<ChannelSwitchInfo> getChannelSwitch();

    Maybe<LoginSwitchInfo> getLoginSwitch();

    /**
     * 防打扰设置
     */
    Maybe<Boolean> setPreventDisturb(int value);

    /**
     * 关注推送设置
     */
    Maybe<Boolean> saveAttenPushSwitch(int value);

    /**
     * 消息通知开关
     */
    Maybe<Boolean> setShowNotifySwitch(int value);

    /**
     * 私密引导设置
     */
    Maybe<Boolean> savePriteCallSwitch(int value);
}
