/*
 * RxJava mapping step that unwraps a protobuf response into its user medal list; a PbResponse
 * whose data is not a PbYypUserMedalResp makes apply throw ClassCastException.
 */
package com.garvato.business.user;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Function;

import java.util.List;

class UserMedalMapper implements Function<PbResponse, List<YypNoble.UserMedal>> {

    final MedalCoreImpl source;

    UserMedalMapper(MedalCoreImpl source) {
        this.source = source;
    }

    @Override
    public List<YypNoble.UserMedal> apply(PbResponse pbResponse) throws Exception {
        YypNoble.PbYypUserMedalResp userMedalResp = (YypNoble.PbYypUserMedalResp) pbResponse.getData();
        return userMedalResp.getUserMedalList();
    }
}
