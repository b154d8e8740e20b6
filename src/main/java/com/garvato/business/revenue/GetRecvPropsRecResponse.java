/*
 * Response for command 2024 with the record list and a hasMore flag; the constructor always passes
 * CMD to the base, whatever cmd it receives.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.prop.ReceivePropInfo;

import java.util.List;

@DontProguardClass
public class GetRecvPropsRecResponse extends BaseRevenueResponse {
    public static final int CMD = 2024;
    public List<ReceivePropInfo>propsUsedInfoList;
    public boolean hasMore;

    public GetRecvPropsRecResponse(int cmd, int result) {
        super(CMD, result);
    }
}
