/*
 * Revenue request built with the value 1006 that asks about props received by the anchor with the
 * given uid.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GetAnchorRecvPropsRequest extends BaseRevenueRequest {

    public long anchorUid;

    public GetAnchorRecvPropsRequest(long anchorUid) {
        super(1006);
        this.anchorUid = anchorUid;
    }
}
