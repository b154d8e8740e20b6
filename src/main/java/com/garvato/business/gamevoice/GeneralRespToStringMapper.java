/*
 * Turns each GeneralResp into the string from getData(); AttentionBcYypHandler applies it to the
 * Maybe returned by its protocol request.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.strategy.service.resp.GeneralResp;

import io.reactivex.functions.Function;

class GeneralRespToStringMapper implements Function<GeneralResp, String> {

    @Override
    public String apply(GeneralResp generalResp) throws Exception {
        return generalResp.getData();
    }

    final AttentionBcStrategy.AttentionBcYypHandler handler;


    GeneralRespToStringMapper(AttentionBcStrategy.AttentionBcYypHandler yypHandler) {
        handler = yypHandler;
    }
}
