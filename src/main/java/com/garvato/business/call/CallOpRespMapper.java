package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.strategy.service.resp.PrivateCallOpResp;

import io.reactivex.functions.Function;

/**
 * Passes the original CallOpInfo through unchanged when the server accepts the operation.
 */
class CallOpRespMapper implements Function<PrivateCallOpResp, CallOpInfo> {
    final CallApiStrategy.CallApiImpl callback;
    final CallOpInfo callOpInfo;

    CallOpRespMapper(CallApiStrategy.CallApiImpl callback, CallOpInfo callOpInfo) {
        this.callback = callback;
        this.callOpInfo = callOpInfo;
    }

    /**
     * Checks the call operation response and returns the original operation information.
     * @param resp The call operation response
     * @return The call operation information
     */
    @Override
    public CallOpInfo apply(PrivateCallOpResp resp) throws Exception {
        // A failed response becomes an exception carrying the response data, so the stream's error
        // consumer runs instead of its success consumer.
        if (!resp.isSuccess()) {
            MLog.info("RemoteMicUnionApi", "sendCallOP code: %s failed: %s", resp.getRescode(), resp.getMsg());
            throw new RuntimeException(resp.getData());
        }

        MLog.debug("RemoteMicUnionApi", "sendCallOP code: %s", resp.getRescode());
        return callOpInfo;
    }
}
