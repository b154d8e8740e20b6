/*
 * Turns a private-call-infos response into a Maybe of a single CallInviteInfo, suitable for
 * flatMapMaybe: the first entry of the response data is emitted, otherwise nothing is.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.util.List;

class CallInviteExtractor implements Function<PrivateCallInfosResp, MaybeSource<CallInviteInfo>> {

    final MicUnionCallImpl callImpl;

    CallInviteExtractor(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public MaybeSource<CallInviteInfo> apply(PrivateCallInfosResp resp) throws Exception {
        List<CallInviteInfo> list = resp.getData();
        // Only the first invite is used. A null or empty list completes empty instead of throwing.
        if (list != null && !list.isEmpty()) {
            // For example a list of three invites emits only the element at index 0, and the other
            // two are dropped.
            return Maybe.just(list.get(0));
        } else {
            MLog.error(this, "empty data");
            // Completing empty rather than with an error means downstream success handlers are
            // skipped without any error handler running.
            return Maybe.empty();
        }
    }
}
