/*
 * Charge request with command 1022. It is filled from a RevenueConfig's cid and srcAmount, a
 * currency type, a pay channel and a sid, and its pay method is derived from the channel.
 */
package com.garvato.business.revenue;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChargeCurrencyRequest extends BaseRevenueRequest {

    public static final String WECHAT_PAY = "Weixin";
    public static final String ALI_PAY = "Zfb";
    public static final String UNION_PAY = "Unionpay";

    public static final String WECHAT_METHOD = "wapApp";
    public static final String ALI_METHOD = "wapApp";
    public static final String UNION_METHOD = "Wap";

    public long chargeCurrencyConfigId;
    public int amount;
    public String payChannel;
    public String payMethod;
    public long sid;
    public int currencyType;

    public ChargeCurrencyRequest(@NonNull final RevenueConfig revenueConfig, int currencyType,
                                 String payChannel, long sid) {
        super(1022);
        chargeCurrencyConfigId = revenueConfig.cid;
        amount = revenueConfig.srcAmount;
        this.currencyType = currencyType;
        this.payChannel = payChannel;
        payMethod = getPayMethod(payChannel);
        this.sid = sid;
    }

    /**
     * Zfb and Weixin both map to wapApp. Any other channel, including Unionpay, an unknown string
     * or null, gets Wap.
     */
    private String getPayMethod(String payChannel) {
        // Calling equals on the constant keeps a null payChannel from throwing; null falls through
        // to UNION_METHOD.
        if (ALI_PAY.equals(payChannel)) {
            return ALI_METHOD;
        } else if (WECHAT_PAY.equals(payChannel)) {
            return WECHAT_METHOD;
        } else {
            return UNION_METHOD;
        }
    }
}
