/*
 * Response named by URL whose data is parsed as a Boolean, with no overrides.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class CheckIsFavoritedResp extends GmJSONResponse<Boolean> {

    public CheckIsFavoritedResp() {
        super(URL);
    }

    public static final String URL = "CheckIsFavoritedResp";
}
