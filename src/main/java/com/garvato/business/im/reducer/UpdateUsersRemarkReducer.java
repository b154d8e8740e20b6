/*
 * Applies remark updates from an UpdateUsersRemarkAction to IM users already in the state. Each
 * affected user is rebuilt with its new remarks and written back into the state's shared member
 * map. The same ImState instance is returned, changed in place.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.action.UpdateUsersRemarkAction;

public class UpdateUsersRemarkReducer implements Reducer {

    @NonNull
    @Override
    public Class<UpdateUsersRemarkAction> getActionClass() {
        return UpdateUsersRemarkAction.class;
    }

    @NonNull
    @Override
    public Object reduce(Action action, Object state) {
        return applyRemarkUpdate((UpdateUsersRemarkAction) action, (ImState) state);
    }

    @NonNull
    public ImState applyRemarkUpdate(UpdateUsersRemarkAction action, ImState state) {
        MLog.debug("UpdateUsersReducer", "UpdateUsersRemarkReducer, action: %d", CollectionUtils.size(action.getRemarks()));
        // An empty remarks map skips the loop and returns the state unchanged.
        if (CollectionUtils.size(action.getRemarks()) > 0) {
            for (long uid : action.getRemarks().keySet()) {
                UserOfIm oldUserOfIm = state.getMemberByUid(uid);
                // Uids not yet in the member map, and empty remark values, are skipped, so this
                // never creates users.
                if (oldUserOfIm != null && !CollectionUtils.isEmpty(action.getRemarks().get(uid))) {
                    UserOfIm.UserOfImBuilder builder = new UserOfIm.UserOfImBuilder(oldUserOfIm);
                    builder.setRemarks(action.getRemarks().get(uid));
                    state.putMember(builder.build());
                }
            }
        }
        return state;
    }
}
