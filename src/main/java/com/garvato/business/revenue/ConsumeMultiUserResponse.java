/*
 * Reply to the multi-receiver consume request, with command 1042 + 1000 = 2042. It carries the
 * prop id, count, buyCount, currency type, amount, and the sender and receiver user info.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class ConsumeMultiUserResponse extends BaseRevenueResponse {
    public static final int CMD = 1042 + 1000;

    public long propsId;
    public int count;
    public int buyCount;
    public int currencyType;
    public int amount;
    public RevenueUserInfo senderUserInfo;
    public List<RevenueUserInfo> recverUserInfos;

    public ConsumeMultiUserResponse(int result) {
        super(CMD, result);
    }

    @Override
    public String toString() {
        // Also prints the inherited result, message, cmd, seq and uid, so one line shows both the
        // outcome and the header.
        return "ConsumeMultiUserResponse{" +
                "propsId=" + propsId +
                ", count=" + count +
                ", buyCount=" + buyCount +
                ", currencyType=" + currencyType +
                ", amount=" + amount +
                ", senderUserInfo=" + senderUserInfo +
                ", recverUserInfos=" + recverUserInfos +
                ", result=" + result +
                ", message='" + message + '\'' +
                ", cmd=" + cmd +
                ", seq='" + seq + '\'' +
                ", uid=" + uid +
                '}';
    }
}
