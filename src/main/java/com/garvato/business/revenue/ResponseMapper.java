/*
 * Stateless Rx map step that calls RevenueResponseTransformer.transform on a response and passes
 * the same object on, so any change has to be made on that object; the constructor is private, so
 * use INSTANCE.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Function;

public final class ResponseMapper implements Function<BaseRevenueResponse,BaseRevenueResponse> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    @Override
    public BaseRevenueResponse apply(BaseRevenueResponse rsp) throws Exception {
        RevenueResponseTransformer.transform(rsp);
        return rsp;
    }

}
