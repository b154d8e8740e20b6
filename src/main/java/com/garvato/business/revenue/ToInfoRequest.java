/*
 * Request for command 1001, with sid and ssid fixed at 0.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

/**
 * 初始化数据请求
 */

@DontProguardClass
public class ToInfoRequest extends BaseRevenueRequest {
    final long sid;
    final long ssid;

    public ToInfoRequest() {
        super(1001);
        sid = 0;
        ssid = 0;
    }
}
