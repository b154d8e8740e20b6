/*
 * Holds the channel switches and the match button configuration returned by the channel switch
 * queries. It is parsed from the data string by JsonParser on the HTTP path and taken from
 * PersonalReInfoResp on the request-center path.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelSwitchInfo {

    /**
     * 送礼开关
     * */
    public int giftSwitch;
    /**
     * 游戏赛事按钮开关
     * */
    public int esmatchButtonSwitch;
    /**
     * 游戏赛事开关
     * */
    public int esmatchSwitch;
    /**
     * 比赛按钮配置
     * */
    public MatchVO matchVo;

    /**
     * Nested config for the match button, holding a link, an image and an int jump type.
     */
    @DontProguardClass
    public static class MatchVO {

        public String url;
        public String imageUrl;
        /**
         * 跳转类型
         * */
        public int type;

        @Override
        public String toString() {
            return "MatchVO{"
                    + "url='" + url + '\''
                    + ", imageUrl='" + imageUrl + '\''
                    + ", type=" + type
                    + '}';
        }
    }

    /**
     * Returns the nested object as held, which is null unless the reply set matchVo.
     */
    public MatchVO getMatchVo() {
        return matchVo;
    }

    @Override
    public String toString() {
        return "ChannelSwitchInfo{"
                + "giftSwitch="
                + giftSwitch
                + ", esmatchButtonSwitch="
                + esmatchButtonSwitch
                + ", esmatchSwitch="
                + esmatchSwitch
                + ", matchVo="
                + matchVo
                + '}';
    }
}
