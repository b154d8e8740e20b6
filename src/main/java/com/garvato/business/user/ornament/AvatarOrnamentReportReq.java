/*
 * Named YypRequest whose data is the given string-keyed parameter map, set at construction.
 */
package com.garvato.business.user.ornament;

import com.garvato.business.strategy.YypRequest;

import java.util.HashMap;

public class AvatarOrnamentReportReq extends YypRequest<HashMap> {

    public AvatarOrnamentReportReq(String name, HashMap<String, ?> params) {
        super(name);
        setData(params);
    }
}
