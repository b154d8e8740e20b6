/*
 * Request type whose YypRequest payload is the nested Data object, which holds only a topSid set
 * once through its constructor.
 */
package com.garvato.business.channel.config.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class GetChannelConfigAdditionalReq extends YypRequest<GetChannelConfigAdditionalReq.Data> {

    @DontProguardClass
    static final class Data {
        final long topSid;

        public Data(long topSid) {
            this.topSid = topSid;
        }
    }
}
