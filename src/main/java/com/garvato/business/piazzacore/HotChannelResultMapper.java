/*
 * Converts a hot-channel response from the YYP transport into the MobileChannelApiResult bean that
 * the HTTP transport returns directly. Callers of queryHotChannelList therefore get one result
 * type whichever transport answered. YypRemoteApi.queryHotChannelList applies it as a map step.
 */
package com.garvato.business.piazzacore;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.search.MobileChannelApiResult;
import com.garvato.business.strategy.service.resp.HotChannelResp;

import io.reactivex.functions.Function;

import java.util.Collection;

class HotChannelResultMapper implements Function<HotChannelResp, MobileChannelApiResult> {
    final PiazzaRemoteDataSource.YypRemoteApi owner;

    HotChannelResultMapper(PiazzaRemoteDataSource.YypRemoteApi yypRemoteApi) {
        this.owner = yypRemoteApi;
    }

    @Override
    public MobileChannelApiResult apply(HotChannelResp hotChannelResp) throws Exception {
        MLog.debug("PiazzaRemoteApi", "yyp piazza size: %s", Integer.valueOf(FP.size((Collection<?>) hotChannelResp.getData())));
        MobileChannelApiResult mobileChannelApiResult = new MobileChannelApiResult();
        // The response code arrives as a string, and safeParseInt turns it into the int code that
        // the result bean holds.
        mobileChannelApiResult.setCode(StringUtils.safeParseInt(hotChannelResp.getRescode()));
        mobileChannelApiResult.setData(hotChannelResp.getData());
        mobileChannelApiResult.setMessage(hotChannelResp.getMsg());
        return mobileChannelApiResult;
    }
}
