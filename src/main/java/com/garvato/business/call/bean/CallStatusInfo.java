/*
 * Base for call records that carry a final status code.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

/**
 * 邀请状态基类
 */
@DontProguardClass
public class CallStatusInfo extends BaseCallInfo {

    public final int status;                     //状态

    public CallStatusInfo(long id, long uid, int status) {
        super(id, uid);
        this.status = status;
    }

    /**
     * Only status 0 and status 4 count as processing; every other value, including negative ones,
     * returns false.
     */
    public boolean isProcessing() {
        return status == 0 || status == 4;
    }
}
