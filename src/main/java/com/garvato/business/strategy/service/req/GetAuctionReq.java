/*
 * Request typed to its nested Data, whose single final long idMain is fixed when the Data is
 * constructed.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetAuctionReq extends GmJSONRequest<GetAuctionReq.Data> {
    public static final String URL = "GetAuctionReq";

    public GetAuctionReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public final long idMain;

        public Data(long idMain) {
            this.idMain = idMain;
        }
    }
}
