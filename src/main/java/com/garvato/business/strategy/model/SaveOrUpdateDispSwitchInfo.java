package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 状态保存或更新返回实体类
 */
@DontProguardClass
public class SaveOrUpdateDispSwitchInfo {
    public long subSid;
    public long topSid;
    public String channelId;
    public String alias;
    public long id;
    /**
     * dispSwitch is an int status code supplied by the server.
     */
    public int dispSwitch;
    public String introduce;
    /**
     * 质量 0 是 自动 ，1 是 流畅， 2 是 标清 ， 4 是 高清， 8是蓝光
     */
    public int mediaQuality;
    /**
     * 是否是大频道（0：普通频道；1：大频道；）
     */
    public int isBigChannel;
    /**
     * 频道样式（0：普通样式；1：大屏样式；2：黑色样式（只针对上麦观众）；3：新皮肤；4：暗黑皮肤 ）
     */
    public int channelTemplate;
}
