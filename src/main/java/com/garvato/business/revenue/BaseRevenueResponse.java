/*
 * Base for revenue replies, adding a result code and a message to the shared header.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BaseRevenueResponse extends BaseRevenueProtocol {

    public final int result;

    public String message;

    public BaseRevenueResponse(int cmd, int result) {
        super(cmd);
        this.result = result;
    }

    /**
     * Only result 1 counts as success. Any other value, including 0 or a negative code, is
     * failure.
     */
    public final boolean isSuccess() {
        return result == 1;
    }
}
