/*
 * Adds the fixed APPID, a default usedChannel and a ticket field to every revenue request.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BaseRevenueRequest extends BaseRevenueProtocol {

    public final int appId = APPID;
    public int usedChannel = 0x00000083;
    public String ticket;

    public BaseRevenueRequest(int cmd) {
        super(cmd);
    }
}
