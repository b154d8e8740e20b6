/*
 * Builds a JSON request named LoginMgvoiceUserNewReq; the one-argument constructor wraps an hdid
 * string in a Data payload and attaches it through setData.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class LoginMgvoiceUserReq extends GmJSONRequest<LoginMgvoiceUserReq.Data> {

    public static final String URL = "LoginMgvoiceUserNewReq";

    public LoginMgvoiceUserReq() {
        super(URL);
    }

    public LoginMgvoiceUserReq(String hdid) {
        // Runs the no-argument constructor first, so the request name is set before the payload is
        // attached.
        this();
        setData(new Data(hdid));
    }

    @DontProguardClass
    static final class Data {
        /**
         * Data is package-private and final, so code outside this package can supply the payload
         * only through the String constructor.
         */
        final String hdid;

        public Data(String hdid) {
            this.hdid = hdid;
        }

    }

}
