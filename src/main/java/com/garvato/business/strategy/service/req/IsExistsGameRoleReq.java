/*
 * Declares a JSON request built with the name QueryIsExistsGameRolesReq, with a data holder whose
 * uids field is a single String.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class IsExistsGameRoleReq extends GmJSONRequest {
    public static final String URL = "QueryIsExistsGameRolesReq";

    public IsExistsGameRoleReq() {
        super(URL);
    }

    @DontProguardClass
    public static class IsExistsGameRoleData {
        public String uids;
    }

}
