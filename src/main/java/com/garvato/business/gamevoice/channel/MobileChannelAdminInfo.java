/*
 * Holds one channel admin's profile as server strings, with helpers that turn role and sex into
 * typed values and a toString that lists every field.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

@DontProguardClass
public class MobileChannelAdminInfo {
    public String iconIndex;
    public String iconUrl;
    public String jifen;
    public String joinTime;
    public String nick;
    public String role;
    public String sex;
    public String topSid;
    public String uid;
    public long totalScore;


    /**
     * Converts the role string to an int through StringUtils.safeParseInt, so callers compare
     * numbers rather than strings.
     */
    public int getRole() {
        return StringUtils.safeParseInt(role);
    }

    /**
     * True only when sex is exactly "1"; null, "0" or any other text counts as not male.
     */
    public boolean isMale() {
        return sex != null && "1".equals(sex);
    }

    @Override
    public String toString() {
        return "MobileChannelAdminInfo{" +
                "iconIndex='" + iconIndex + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", jifen='" + jifen + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", nick='" + nick + '\'' +
                ", role='" + role + '\'' +
                ", sex='" + sex + '\'' +
                ", topSid='" + topSid + '\'' +
                ", uid='" + uid + '\'' +
                ", totalScore=" + totalScore +
                '}';
    }
}
