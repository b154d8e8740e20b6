/*
 * Applies presence changes from an UpdateUsersStatusAction to IM users already in the state. Each
 * changed user is rebuilt with the new online state and stored through putMember. The member map
 * is shared, so the same ImState instance comes back with the changes applied in place.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.action.UpdateUsersStatusAction;
import com.garvato.business.user.UserInfo;

public class UpdateUsersStatusReducer implements Reducer {

    @NonNull
    @Override
    public Class<UpdateUsersStatusAction> getActionClass() {
        return UpdateUsersStatusAction.class;
    }

    @NonNull
    @Override
    public Object reduce(Action action, Object state) {
        return applyStatusUpdate((UpdateUsersStatusAction) action, (ImState) state);
    }

    @NonNull
    public ImState applyStatusUpdate(UpdateUsersStatusAction action, ImState state) {
        MLog.debug("UpdateUsersStatusReducer", "UpdateUsersStatusReducer, action: %d", CollectionUtils.size(action.getOnlineStates()));
        // An empty map of online states skips all work.
        if (CollectionUtils.size(action.getOnlineStates()) > 0) {
            for (long uid : action.getOnlineStates().keySet()) {
                UserOfIm oldUserOfIm = state.getMemberByUid(uid);
                final UserInfo.OnlineState newOnlineState = action.getOnlineStates().get(uid);
                // Skips unknown uids and users whose presence already equals the new value, so
                // unchanged users are not rebuilt.
                if (oldUserOfIm != null && oldUserOfIm.getPresence() != newOnlineState) {
                    UserOfIm.UserOfImBuilder builder = new UserOfIm.UserOfImBuilder(oldUserOfIm);
                    builder.setPresence(newOnlineState);
                    state.putMember(builder.build());
                }
            }
        }
        return state;
    }
}
