/*
 * Charge notice decoded from raw bytes when it is built. The parent's fields are read first, then
 * uid, amount, currency type, currency amount and expand, in that order. The pop order must match
 * the byte layout, or every later field is misread.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;

@DontProguardClass
public class CurrencyChargeMessage extends RevenueServiceResponse {

    public static final long URI = 4042389859L;

    public long uid;        //充钻目标 uid
    public long amount;
    public long currencyAmount;      //兑换钻石或宝珠的数额
    public int currencyType;    //兑换类型 钻石/宝珠
    public String expand;

    public CurrencyChargeMessage(byte[] content) {
        super(content);
        unmarshall(new Unpack(content));
    }

    @Override
    public String toString() {
        return "CurrencyChargeMessage{" +
                "uid=" + uid +
                ", amount=" + amount +
                ", currencyType=" + currencyType +
                ", currencyAmount=" + currencyAmount +
                ", expand='" + expand + '\'' +
                '}';
    }

    @Override
    public void marshall(Pack pack) {

    }

    @Override
    public void unmarshall(Unpack unpack) {
        super.unmarshall(unpack);
        // Unsigned 32-bit values are widened to long, so values above Integer.MAX_VALUE stay
        // positive.
        uid = unpack.popUint32().longValue();
        amount = unpack.popUint32().longValue();
        int type = unpack.popUint16().intValue();
        // Any type other than 35 is stored as 36. For example, 35 stays 35, while 0 or 40 becomes
        // 36.
        if (type == 35) {
            currencyType = 35;
        } else {
            currencyType = 36;
        }
        currencyAmount = unpack.popUint32().longValue();
        expand = unpack.popString();
    }
}
