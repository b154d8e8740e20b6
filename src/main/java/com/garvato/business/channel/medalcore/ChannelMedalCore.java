package com.garvato.business.channel.medalcore;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * 频道勋章core
 */
public interface ChannelMedalCore extends CoreService, MedalQueryApi {


    /**
     * 获取当前频道的勋章数据
     */
    List<ChannelMedal> getCurrentMedals();


    /**
     * 移除推送的勋章
     */
    void removePushMedal(ChannelMedal medal);


    /**
     * 增加推送的勋章
     */
    void addPushMedal(ChannelMedal medal);

}
