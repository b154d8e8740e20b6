/*
 * Response carrying one CreateChannelInfo; the constructor passes URL, which equals the class
 * name, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.CreateChannelInfo;

@DontProguardClass
public class SaveChannelResp extends GmJSONResponse<CreateChannelInfo> {

    public SaveChannelResp() {
        super(URL);
    }

    public static final String URL = "SaveChannelResp";
}
