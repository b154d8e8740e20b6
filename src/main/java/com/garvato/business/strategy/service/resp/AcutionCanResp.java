/*
 * Response whose data is a string flag: isOpen treats exactly "1" as open, and isSuccess also
 * requires that the data be present.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class AcutionCanResp extends GmJSONResponse<String> {

    public AcutionCanResp() {
        super(URL);
    }

    public static final String URL = "AcutionCanResp";

    public boolean isOpen() {
        // Any other value, including "0" or null, reads as closed.
        return "1".equals(getData());
    }

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && getData() != null;
    }
}
