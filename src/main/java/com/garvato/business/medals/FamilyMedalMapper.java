/*
 * Maps the family medal response to its medal and substitutes the shared EMPTY instance when the
 * response holds no data, so downstream never receives null.
 */
package com.garvato.business.medals;

import com.garvato.business.strategy.service.resp.FamilyGetUserMedalResp;

import io.reactivex.functions.Function;

class FamilyMedalMapper implements Function<FamilyGetUserMedalResp, FamilyMedal> {
    final RemoteMedalApi.YypMedalApi owner;

    FamilyMedalMapper(RemoteMedalApi.YypMedalApi owner) {
        this.owner = owner;
    }

    @Override
    public FamilyMedal apply(FamilyGetUserMedalResp resp) throws Exception {
        FamilyMedal medal = resp.getData();
        return medal != null ? medal : FamilyMedal.EMPTY;
    }
}
