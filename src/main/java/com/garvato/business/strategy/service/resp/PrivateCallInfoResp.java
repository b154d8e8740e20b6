/*
 * Response whose payload is a Status holding an integer code; success is decided from that code,
 * not by the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

public class PrivateCallInfoResp extends YypResponse<PrivateCallInfoResp.Status> {

    @Override
    public boolean isSuccess() {
        // A null payload counts as failure; otherwise only status 4 succeeds.
        return getData() != null && getData().isSuccess();
    }

    @DontProguardClass
    public static final class Status {
        public int status = 6;

        public boolean isProcessing() {
            // Codes 0 and 4 count as processing, so a successful status of 4 is also processing;
            // the default 6 is neither.
            return status == 0 || status == 4;
        }

        public boolean isSuccess() {
            return status == 4;
        }
    }
}
