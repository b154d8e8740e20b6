/*
 * Unwraps the Integer inside an AccompanimentResp, so the protobuf route yields the same Maybe of
 * Integer as the HTTP route. If getData returns null, RxJava's map rejects it and the Maybe ends
 * in an error.
 */
package com.garvato.business.config;

import com.garvato.business.strategy.service.resp.AccompanimentResp;

class AccompanimentRespMapper implements io.reactivex.functions.Function<AccompanimentResp, Integer> {

    final AccompanimentConfigHandler.YypAccompanimentHandler owner;

    AccompanimentRespMapper(AccompanimentConfigHandler.YypAccompanimentHandler handler) {
        this.owner = handler;
    }

    @Override
    public Integer apply(AccompanimentResp resp) throws Exception {
        return resp.getData();
    }
}
