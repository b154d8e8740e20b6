/*
 * Handles medal pushes: stores the pushed medals in MedalStore under the logged-in user's id and
 * forwards them to MedalCoreImpl's medal listener while it is still referenced.
 */
package com.garvato.business.user;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.medals.MedalStore;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class UserMedalUcConsumer implements Consumer<PbPush> {

    final MedalCoreImpl medalCore;

    UserMedalUcConsumer(MedalCoreImpl medalCore) {
        this.medalCore = medalCore;
    }

    @Override
    public void accept(PbPush pbPush) throws Exception {
        if (pbPush.getPushObject() instanceof YypNoble.PbYypUserMedalUC) {
            YypNoble.PbYypUserMedalUC response = (YypNoble.PbYypUserMedalUC)pbPush.getPushObject();
            // Keyed by the current auth user id, not an id from the push, so every push is taken
            // as the logged-in user's medals.
            MedalStore.INSTANCE.setMedals(CoreManager.getAuthCore().getUserId(), response.getUserMedalList());
            if (medalCore.medalListener != null && medalCore.medalListener.get() != null) {
                medalCore.medalListener.get().onRefreshUserMedal(response.getUserMedalList());
            }
        }
    }
}
