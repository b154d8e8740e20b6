/*
 * Holds the reply for starting a live broadcast: an id, user id, title, tag and tag color, channel
 * ids, a blacklist flag and any matched sensitive text.
 */
package com.garvato.business.channel.live.bean;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

@DontProguardClass
public class StartLiveInfo {
    public long id;
    public long uid;

    public String title;
    public int inBlack; //是否在黑名單，0 黑名單
    public String twMatchValid;//敏感词汇
    /*
       直播分类
     */
    public String tag;
    public String tagColor;

    /*
       小包信息
     */
    public long topSid;
    public long subSid;


    /**
     * 是否存在敏感词汇
     */
    public boolean hasInValidTxt() {
        return !StringUtils.isEmpty(twMatchValid);
    }

    /**
     * A value of 0 means blacklisted, so a fresh instance whose inBlack was never set also reports
     * true.
     */
    public boolean isInBlack(){
        return inBlack == 0;
    }
}
