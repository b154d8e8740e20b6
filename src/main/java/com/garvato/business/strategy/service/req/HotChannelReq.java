/*
 * Declares a YypRequest built with the name HotChannelReq; it defines no payload type of its own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class HotChannelReq extends YypRequest {

    public static final String URL = "HotChannelReq";

    public HotChannelReq() {
        super(URL);
    }
}
