/*
 * Reply to the charge request, with command 1022 + 1000 = 2022, carrying the payUrl.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChargeCurrencyResponse extends BaseRevenueResponse {
    public static final int CMD = 1022 + 1000;

    public ChargeCurrencyResponse(int result) {
        super(CMD, result);
    }

    public String payUrl;
}
