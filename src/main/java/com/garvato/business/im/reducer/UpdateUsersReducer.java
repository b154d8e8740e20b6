/*
 * Stores the action's friends as members through ImState.putAllMembers. The state is changed in
 * place and the same instance is returned, with no new state built.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.UpdateFriendsAction;

public class UpdateUsersReducer implements Reducer<ImState, UpdateFriendsAction> {

	@NonNull
	@Override
	public Class<UpdateFriendsAction> getActionClass() {
		return UpdateFriendsAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(UpdateFriendsAction action, ImState originalState) {
		MLog.debug("UpdateUsersReducer", "UpdateUsersReducer, action: %d", action.getFriends().size());
		originalState.putAllMembers(action.getFriends());
		return originalState;
	}
}
