/*
 * Revenue response with CMD 2006 whose recvPropsList holds received-prop entries; the constructor
 * passes CMD and the given response code to BaseRevenueResponse.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.prop.ReceivePropInfo;

import java.util.List;

@DontProguardClass
public class GetAnchorRecvPropsResponse extends BaseRevenueResponse {

    public static final int CMD = 2006;

    public List<ReceivePropInfo> recvPropsList;

    public GetAnchorRecvPropsResponse(int responseCode) {
        super(CMD, responseCode);
    }
}
