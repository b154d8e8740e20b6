/*
 * Request typed to its nested Data, which has no fields, so the typed payload carries nothing
 * beyond the name held in URI.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetMediaQualityLevelReq extends GmJSONRequest<GetMediaQualityLevelReq.Data> {
    public static final String URI = "GetMediaQualityLevelReq";

    public GetMediaQualityLevelReq() {
        super(URI);

    }

    @DontProguardClass
    public static class Data {
    }
}
