/*
 * Request named SaveOrUpdateIsBigChannelReq whose only constructor sets a fresh Param, and that
 * Param's isBigChannel is fixed at 0 with no way to pass another value.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveOrUpdateIsBigChannelReq extends GmJSONRequest<SaveOrUpdateIsBigChannelReq.Param> {

    public static final String URL = "SaveOrUpdateIsBigChannelReq";

    public SaveOrUpdateIsBigChannelReq() {
        super(URL);
        setData(new Param());
    }

    @DontProguardClass
    public static class Param {
        public final int isBigChannel;

        public Param() {
            isBigChannel = 0;
        }
    }
}
