/*
 * A moment detail entry that adds image, audio, two channel ids and two int flags to the lite
 * fields, with helpers that read the flags.
 */
package com.garvato.business.dynamic.bean;

import com.yy.mobile.util.DontProguardClass;

// 动态详情信息

@DontProguardClass
public class DynamicInfo extends DynamicInfoLites
{

    //图片信息
    public ImageUrl imageUrls;

    //语音信息
    public AudioUrl audio;

    public long topSid;

    public long subSid;

    // 是否已关注
    public int isAttention;

    // 是否在房间
    public int isInChannel;

    @DontProguardClass
    public static class ImageUrl
    {
        public String url;

        public String thumb;
    }

    @DontProguardClass
    public static class AudioUrl
    {
        /**
         * Audio length, counted in the unit given by the field name.
         */
        public int second;

        public String url;
    }

    /**
     * Only 1 counts as true; 0 or any other value gives false.
     */
    public boolean isAttention() {
        return isAttention == 1;
    }

    public boolean isInChannel() {
        return isInChannel == 1;
    }

}
