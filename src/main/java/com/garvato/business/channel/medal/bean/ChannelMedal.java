/*
 * Plain data holder for one medal record: two ids, name, image and jump URLs, creation time as
 * text, top and sub channel ids, and a type string.
 */
package com.garvato.business.channel.medal.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelMedal {

    public long idMain;
    public String medalName;
    public String imgSrc;
    public String createTime;
    public String jumpUrl;
    public long topSid;
    public long subSid;
    public String medalType;

    @Override
    public String toString() {
        // String fields are printed in quotes and numeric ones bare; a null string prints as
        // 'null'.
        return "ChannelMedal{" +
                "idMain=" + idMain +
                ", medalName='" + medalName + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                ", createTime='" + createTime + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", medalType='" + medalType + '\'' +
                '}';
    }
}
