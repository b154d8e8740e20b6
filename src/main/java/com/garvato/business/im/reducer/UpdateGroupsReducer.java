/*
 * Replaces the whole group list in FriendList with the action's list and returns a new ImState.
 * Unlike the add-groups path, it does no filtering by hasAnyId and no de-duplication. Other state
 * fields are copied.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.UpdateGroupsAction;

/**
 * 用新的群列表替换原有群列表
 */
public class UpdateGroupsReducer implements Reducer<ImState, UpdateGroupsAction> {

	@NonNull
	@Override
	public ImState reduce(UpdateGroupsAction action, ImState originalState) {
		MLog.debug("UpdateGroupsReducer", "UpdateGroupsReducer, action group size: %d", action.getGroups().size());
		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		// The action's list is passed straight to the builder, so an empty list clears all groups.
		newFriendListBuilder.setGroups(action.getGroups());

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setFriendList(newFriendListBuilder.build());
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<UpdateGroupsAction> getActionClass() {
		return UpdateGroupsAction.class;
	}
}
