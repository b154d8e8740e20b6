/*
 * Response type carrying one GetMediaQualityLevelResult; the constructor passes the simple class
 * name, held here in a constant named URI rather than URL, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.GetMediaQualityLevelResult;

@DontProguardClass
public class GetMediaQualityLevelResp extends GmJSONResponse<GetMediaQualityLevelResult> {
    public static final String URI = GetMediaQualityLevelResp.class.getSimpleName();

    public GetMediaQualityLevelResp() {
        super(URI);
    }
}
