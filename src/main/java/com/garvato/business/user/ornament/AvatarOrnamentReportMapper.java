/*
 * Maps a report response to its success flag; apply does not read the stored API reference.
 */
package com.garvato.business.user.ornament;

import com.garvato.business.strategy.service.resp.AvatarOrnamentReportResp;

import io.reactivex.functions.Function;

class AvatarOrnamentReportMapper implements Function<AvatarOrnamentReportResp, Boolean> {

    final AvatarOrnamentManager.AvatarOrnamentApiImpl api;

    AvatarOrnamentReportMapper(AvatarOrnamentManager.AvatarOrnamentApiImpl api) {this.api = api;}

    @Override
    public Boolean apply(AvatarOrnamentReportResp resp) {
        return resp.isSuccess();
    }
}
