package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * The payload is a boxed Integer flag.
 */
@DontProguardClass
public class GetSignedFlagResp extends GmJSONResponse<Integer> {
    public static final String URI = GetSignedFlagResp.class.getSimpleName();

    public GetSignedFlagResp() {
        super(URI);
    }

    /**
     * Only the value 1 counts as signed; 0 or any other number gives false.
     */
    public boolean isSigned() {
        // Absent data, as in an error response, counts as not signed.
        return Integer.valueOf(1).equals(getData());
    }
}
