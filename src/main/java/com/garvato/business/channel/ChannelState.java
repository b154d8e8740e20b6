package com.garvato.business.channel;

/**
 * Description: 当前频道状态
 */
public enum ChannelState {
    /**
     * 没有在任何频道内
     */
    No_Channel,
    /**
     * 正在进入频道
     */
    Entering_Channel,
    /**
     * 已在频道内
     */
    In_Channel,
}
