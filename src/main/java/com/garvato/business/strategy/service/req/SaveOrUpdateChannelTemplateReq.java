/*
 * Request that saves the channel template as an int; use the int constructor to fill the payload,
 * since the empty one leaves the data unset.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveOrUpdateChannelTemplateReq extends GmJSONRequest<SaveOrUpdateChannelTemplateReq.Param> {

    public static final String URL = "SaveOrUpdateChannelTemplateReq";

    public SaveOrUpdateChannelTemplateReq() {
        super(URL);
    }

    public SaveOrUpdateChannelTemplateReq(int channelTemplate) {
        super(URL);
        setData(new Param(channelTemplate));
    }

    @DontProguardClass
    public static class Param {
        /**
         * Final, so changing the template value needs a new Param.
         */
        public final int channelTemplate;

        public Param(int channelTemplate) {
            this.channelTemplate = channelTemplate;
        }
    }
}
