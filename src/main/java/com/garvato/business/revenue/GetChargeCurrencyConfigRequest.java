/*
 * Request built with the value 1021 for charge configuration of one currency type; the no-argument
 * form defaults to type 35, the type ChargeCoreImp reads as diamonds.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

/**
 * 获取配置
 */
@DontProguardClass
public class GetChargeCurrencyConfigRequest extends BaseRevenueRequest {

    public int currencyType;//货币类型
    public String expand;//扩展字段

    public GetChargeCurrencyConfigRequest() {
        super(1021);
        this.currencyType = 35;//默认钻石
    }

    public GetChargeCurrencyConfigRequest(int revenuceCurrencyConf) {
        super(1021);
        this.currencyType = revenuceCurrencyConf;
    }
}
