/*
 * Declares the JSON request built with the name PersonCloseMaiReq; its Data gives the other user's
 * uid as a String rather than a number.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * <p> 个人麦管理请求封装 </p>
 */
@DontProguardClass
public class PersonCloseMaiReq extends GmJSONRequest {

    public static final String URL = "PersonCloseMaiReq";

    public PersonCloseMaiReq() {
        super(URL);
    }

    @DontProguardClass
    public static class Data {
        public String otherUid;//封麦的uid
    }

}
