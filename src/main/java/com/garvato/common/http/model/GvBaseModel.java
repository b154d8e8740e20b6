package com.garvato.common.http.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * Common part of the HTTP JSON replies: the result code, 0 on success.
 */
@DontProguardClass
public class GvBaseModel {
    private int code;

    public int getCode() {
        return code;
    }
}
