package com.garvato.business.user.ornament;

import com.garvato.business.strategy.service.resp.AvatarOrnamentResp;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class AvatarOrnamentListMapper implements Function<AvatarOrnamentResp, List<AvatarOrnament>> {

    final AvatarOrnamentManager.AvatarOrnamentApiImpl api;

    AvatarOrnamentListMapper(AvatarOrnamentManager.AvatarOrnamentApiImpl api) {this.api = api;}

    @Override
    public List<AvatarOrnament> apply(AvatarOrnamentResp resp) throws Exception {
        // Returns the response data list as is; a missing list yields an empty one.
        List<AvatarOrnament> data = resp.getData();
        return data != null ? data : new ArrayList<AvatarOrnament>();
    }
}
