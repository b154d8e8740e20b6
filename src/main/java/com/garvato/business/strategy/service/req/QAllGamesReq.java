/*
 * Declares a JSON request built with the name QueryAllGamesReq; it defines only the name and no
 * data holder.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QAllGamesReq extends GmJSONRequest {

    public static final String URL = "QueryAllGamesReq";

    public QAllGamesReq() {
        super(URL);
    }

}
