/*
 * Request typed to its nested Data, whose three fields are set once in the constructor and cannot
 * change afterwards.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class AddPriceAuctionReq extends GmJSONRequest<AddPriceAuctionReq.Data> {
    public static final String URL = "AddPriceAuctionReq";

    public AddPriceAuctionReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public final long idMain;

        public final long price;
        public final String priceMore;

        /**
         * Every field is final, so a changed price or priceMore needs a new Data instance; price
         * is a long and priceMore a separate string.
         */
        public Data(final long idMain, final long price, final String priceMore) {
            this.idMain = idMain;
            this.price = price;
            this.priceMore = priceMore;
        }
    }
}
