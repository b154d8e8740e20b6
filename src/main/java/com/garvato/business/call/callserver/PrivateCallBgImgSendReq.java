/*
 * Request whose Data carries the peer uid and the chosen background image;
 * YypCallHandler.sendCallBgImg builds it through the constructor, with final fields.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * @description: 修改通话背景图请求
 */
@DontProguardClass
public class PrivateCallBgImgSendReq extends YypRequest<PrivateCallBgImgSendReq.Data> {

    @DontProguardClass
    public static final class Data {
        public final long toUid;
        public final String bgImg;

        public Data(long toUid, String bgImg) {
            this.toUid = toUid;
            this.bgImg = bgImg;
        }
    }

}
