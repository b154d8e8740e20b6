/*
 * Converts a broadcast-list response from the YYP transport into the PiazzaInfoApiResult bean that
 * the HTTP transport returns directly. YypRemoteApi.queryPiazzaBC applies it as a map step, so
 * handlePiazzaResult receives the same type from either path.
 */
package com.garvato.business.piazzacore;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.strategy.service.resp.QueryPiazzaBCResp;

import io.reactivex.functions.Function;

import java.util.Collection;

class PiazzaBcResultMapper implements Function<QueryPiazzaBCResp, PiazzaInfoApiResult> {
    final PiazzaRemoteDataSource.YypRemoteApi owner;

    PiazzaBcResultMapper(PiazzaRemoteDataSource.YypRemoteApi yypRemoteApi) {
        this.owner = yypRemoteApi;
    }

    @Override
    public PiazzaInfoApiResult apply(QueryPiazzaBCResp queryPiazzaBCResp) throws Exception {
        MLog.debug("PiazzaRemoteApi", "yyp piazza size: %s", Integer.valueOf(FP.size((Collection<?>) queryPiazzaBCResp.getData())));
        PiazzaInfoApiResult piazzaInfoApiResult = new PiazzaInfoApiResult();
        // The string response code becomes the int code that the result bean's success check works
        // from.
        piazzaInfoApiResult.setCode(StringUtils.safeParseInt(queryPiazzaBCResp.getRescode()));
        // The list is handed over unfiltered, so offline entries are still present at this point.
        piazzaInfoApiResult.setData(queryPiazzaBCResp.getData());
        piazzaInfoApiResult.setMessage(queryPiazzaBCResp.getMsg());
        return piazzaInfoApiResult;
    }
}
