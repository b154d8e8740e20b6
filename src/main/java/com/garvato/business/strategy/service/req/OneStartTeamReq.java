/*
 * Declares a JSON request built with the name OneStartTeamReq, with a Data holder for a version
 * string and a nickName.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class OneStartTeamReq extends GmJSONRequest {

    public static final String URL = "OneStartTeamReq";

    public OneStartTeamReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public String version;

        public String nickName;
    }


}
