package com.garvato.business.user;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Consumer;

/**
 * Handles the batch medal response and forwards the medal list to the callback of the
 * queryUserMedals call it answers, which is made current just before.
 */
class MedalUsersConsumer implements Consumer<PbResponse> {

    final MedalCoreImpl medalCore;

    MedalUsersConsumer(MedalCoreImpl medalCore) {
        this.medalCore = medalCore;
    }

    @Override
    public void accept(PbResponse response) throws Exception {
        if (response != null) {
            YypNoble.PbYypMultiUserMedalResp data = (YypNoble.PbYypMultiUserMedalResp) response.getData();
            if (data != null) {
                // The callback is held weakly; if it has been collected, the result is dropped.
                if (medalCore.batchListener != null && medalCore.batchListener.get() != null) {

                    medalCore.batchListener.get().onUserMedals(data.getUserMedalsList());
                }
            }
        }
    }
}
