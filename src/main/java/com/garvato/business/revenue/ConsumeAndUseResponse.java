/*
 * Reply to the single-receiver consume request, with command 1009 + 1000 = 2009. It carries the
 * prop id, count, buyCount, currency type, amount and both uids. toString prints these together
 * with result.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ConsumeAndUseResponse extends BaseRevenueResponse {
    public static final int CMD = 1009 + 1000;

    public long propsId;
    public int count;
    public int buyCount;
    public int currencyType;
    public int amount;
    public long senderuid;
    public long recveruid;


    public ConsumeAndUseResponse(int result) {
        super(CMD, result);
    }

    @Override
    public String toString() {
        return "ConsumeAndUseResponse{" +
                "result=" + result +
                ", propsId=" + propsId +
                ", count=" + count +
                ", buyCount=" + buyCount +
                ", currencyType=" + currencyType +
                ", amount=" + amount +
                ", senderuid=" + senderuid +
                ", recveruid=" + recveruid +
                '}';
    }
}
