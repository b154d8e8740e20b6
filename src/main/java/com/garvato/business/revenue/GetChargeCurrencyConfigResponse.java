/*
 * Reply with CMD 2021 carrying the charge options as a RevenueConfig list, plus a currency type
 * and an expand string.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class GetChargeCurrencyConfigResponse extends BaseRevenueResponse {

    public static final int CMD = 2021;

    public List<RevenueConfig> confList; //充值配置项
    public String expand;
    public int currencyType;


    public GetChargeCurrencyConfigResponse(int responseCode) {
        super(CMD, responseCode);
    }

}
