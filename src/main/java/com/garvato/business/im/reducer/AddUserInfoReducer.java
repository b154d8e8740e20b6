/*
 * Stores the action's users as members through ImState.putAllMembers. The state is changed in
 * place and the same instance is returned.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.AddUsersAction;

public class AddUserInfoReducer implements Reducer<ImState, AddUsersAction> {

	@NonNull
	@Override
	public Class<AddUsersAction> getActionClass() {
		return AddUsersAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(AddUsersAction action, ImState originalState) {
		MLog.debug("AddUserInfoReducer", "AddFriendReducer, action users count: " + CollectionUtils.sizeOf(action.getUsers()));
		// Returning originalState itself means the caller gets back the same object it passed in.
		originalState.putAllMembers(action.getUsers());
		return originalState;
	}
}
