package com.garvato.business.gamevoice;

import com.garvato.business.strategy.service.resp.GeneralResp;

import io.reactivex.b.i;

/**
 * Extracts the data string from a GeneralResp; the handler field is kept but not read.
 */
class GeneralRespToStringMapper implements i<GeneralResp, String> {

    @Override
    public String apply(GeneralResp generalResp) throws Exception {
        return generalResp.getData();
    }

    final AttentionBcStrategy.AttentionBcYypHandler handler;


    GeneralRespToStringMapper(AttentionBcStrategy.AttentionBcYypHandler yypHandler) {
        handler = yypHandler;
    }
}
