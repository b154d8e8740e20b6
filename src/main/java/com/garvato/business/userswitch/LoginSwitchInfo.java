/*
 * Carries the per-user settings and login-time content returned by the login switch queries. That
 * content includes int switches, a medal list, a match entry, a match game list, recommended
 * users, hot search words and a list of blacklisted piazza tab names. Nested beans hold the
 * structured parts. Instances are filled by JsonParser from the data string on the HTTP path, or
 * taken from PersonalGInfoResp on the request-center path. The UserSwitchApi setters send matching
 * int values for several of these switches.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.medals.GmMedal;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.search.bean.HotSearchWord;

import java.util.List;

@DontProguardClass
public class LoginSwitchInfo {
    
    /**
     * For any instance made through the default constructor, this starts at 1, while every other
     * int field starts at 0.
     */
    public int showOnline = 1;
    public int antiDisturb = 0;
    public int priteCallSwitch;
    public int attenPushSwitch;
    public int subChannelInOutSetting = 0;
    public int showPushNotice;
    /**
     * Held as text, not a number, and quoted by toString, unlike the int switches.
     */
    public String privateCallSetTopTimeStep;
    /**
     * List and bean fields start as null, so readers must null-check them before use.
     */
    public List<GmMedal> personMedal = null;
    public EsMatch esMatch = null;
    public List<TeamGameInfo> matchGame;
    public String signUrl;

    public ZanImg zanImg;
    public List<NewUserRecommend> newUserRecommend;
    public List<HotSearchWord> hotSearchWord;
    public List<String> piazzaTabBlackName;

    /**
     * Match entry holding a jump link, a logo and a text, all as strings.
     */
    @DontProguardClass
    public static class EsMatch {

        public String jumpUrl;
        public String logo;
        public String text;

        @Override
        public String toString() {
            return "EsMatch{"
                    + "jumpUrl='" + jumpUrl + '\''
                    + "logo='" + logo + '\''
                    + ", text='" + text + '\''
                    + '}';
        }
    }

    /**
     * Like-image config with three image URL fields, an int second and a text.
     */
    @DontProguardClass
    public static class ZanImg {
        public String imageUrl;
        public String imageUrl2;
        public String imageUrl3;
        public int second;
        public String zanText;

        @Override
        public String toString() {
            return "ZanImg{"
                    + "imageUrl='" + imageUrl + '\''
                    + ", imageUrl2='" + imageUrl2 + '\''
                    + ", imageUrl3='" + imageUrl3 + '\''
                    + ", second=" + second
                    + ", zanText='" + zanText + '\''
                    + '}';
        }
    }

    /**
     * One recommended user, with uid, topSid and subSid as longs plus display fields and a game
     * name.
     */
    @DontProguardClass
    public static class NewUserRecommend {
        public String bcContext;
        public String gameName;
        public long uid;
        public String nick;
        public String logo;
        public int logoIndex;
        public long topSid;
        public long subSid;

        @Override
        public String toString() {
            return "NewUserRecommend{"
                    + "bcContext='" + bcContext + '\''
                    + ", gameName='" + gameName + '\''
                    + ", uid=" + uid
                    + ", nick='" + nick + '\''
                    + ", logo='" + logo + '\''
                    + ", logoIndex=" + logoIndex
                    + ", topSid=" + topSid
                    + ", subSid=" + subSid
                    + '}';
        }
    }

    /**
     * Renders the nested beans and lists through their own toString methods; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "LoginSwitchInfo{"
                + "showOnline="
                + showOnline
                + ", antiDisturb="
                + antiDisturb
                + ", priteCallSwitch="
                + priteCallSwitch
                + ", attenPushSwitch="
                + attenPushSwitch
                + ", subChannelInOutSetting="
                + subChannelInOutSetting
                + ", privateCallSetTopTimeStep='"
                + privateCallSetTopTimeStep
                + '\''
                + ", personMedal="
                + personMedal
                + ", esMatch="
                + esMatch
                + ", matchGame="
                + matchGame
                + ", signUrl='"
                + signUrl
                + '\''
                + ", zanImg="
                + zanImg
                + ", newUserRecommend="
                + newUserRecommend
                + ", hotSearchWord="
                + hotSearchWord
                + ", piazzaTabBlackName="
                + piazzaTabBlackName
                + '}';
    }
}
