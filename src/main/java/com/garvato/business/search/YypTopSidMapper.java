/*
 * Reduces a YYP top-sid response to its data string, using the same rule as the HTTP mapper.
 */
package com.garvato.business.search;

import com.garvato.business.strategy.service.resp.GetTopSidNewResp;

import io.reactivex.functions.Function;

class YypTopSidMapper implements Function<GetTopSidNewResp, String> {
    final SearchService.YypSearchHandler handler;

    YypTopSidMapper(SearchService.YypSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public String apply(GetTopSidNewResp resp) throws Exception {
        // On success, null, empty or "0" data is rewritten to "0" on the response itself. A failed
        // response keeps its data as it is.
        if (resp.isSuccess() && (resp.getData() == null
                || "0".equals(resp.getData()) || "".equals(resp.getData()))) {
            resp.setData("0");
        }

        return resp.getData();
    }
}
