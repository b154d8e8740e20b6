/*
 * Raw YypRequest subclass whose nested Data holds three public strings: title, tag and tag colour.
 */
package com.garvato.business.channel.live.service;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class ZbStartLivingReq extends YypRequest {

    @DontProguardClass
    public static final class Data {

        /**
         标题 + 标签 + 标签颜色
         */
        public String title;
        public String tag;
        public String tagColor;
    }
}
