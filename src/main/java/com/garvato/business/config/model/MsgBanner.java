/*
 * Describes a message banner: background image URL, text and Android action string, with Gson
 * mapping JSON keys that differ from the field names.
 */
package com.garvato.business.config.model;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class MsgBanner
{

    @SerializedName("bgImgUrl")
    public String imgUrl;

    public String text;

    /**
     * Read from the key "url_android", not "action".
     */
    @SerializedName("url_android")
    public String action;

    @Override
    public String toString() {
        return "MsgBanner{" +
                "imgUrl='" + imgUrl + '\'' +
                ", text='" + text + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
