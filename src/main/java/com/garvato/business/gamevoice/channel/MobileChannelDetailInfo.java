/*
 * Wraps a detail reply: a result string and the channel data it carries.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class MobileChannelDetailInfo {
    public String result;
    public MobileChannelDetailDataInfo data;
}
