/*
 * Request for command 1024 carrying lastId and a flag asking whether user info should be included.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

/**
 *  流水记录请求
 */
@DontProguardClass
public class GetRecvPropsRecRequest extends BaseRevenueRequest {
    public boolean needUserinfo;
    public long lastId;

    public GetRecvPropsRecRequest(boolean needUserinfo, long uid, long lastId) {
        super(1024);
        this.needUserinfo = needUserinfo;
        this.lastId = lastId;
        // A uid of zero or less leaves the uid set by the base request unchanged.
        if (uid > 0) {
            this.uid = uid;
        }
    }
}
