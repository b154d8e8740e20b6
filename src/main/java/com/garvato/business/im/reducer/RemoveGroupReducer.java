package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.GroupRecord;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.RemoveGroupAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 从群列表中移除指定群
 */
public class RemoveGroupReducer implements Reducer<ImState, RemoveGroupAction> {

	@NonNull
	@Override
	public ImState reduce(RemoveGroupAction action, ImState originalState) {
		MLog.debug("RemoveGroupReducer", "RemoveGroupReducer, removed groupId: %d, subGroupId: %d", action.getGroupId(), action.getSubGroupId());
		// The groups list is copied and a new state is built even when nothing is removed.
		List<GroupRecord> groups = new ArrayList<>(originalState.getFriendList().getGroups());
		// The removal uses a probe GroupRecord built with the owner uid set to the group id and the
		// GroupRecord group id set to the sub-group id, the two fields GroupRecord equality
		// compares.
		if (originalState.getFriendList().hasGroup(action.getGroupId(), action.getSubGroupId())) {
			GroupRecord.Builder2 groupInfoBuilder2 = new GroupRecord.Builder2();
			groupInfoBuilder2.setOwnerUid(action.getGroupId());
			groupInfoBuilder2.setGroupId(action.getSubGroupId());
			groups.remove(groupInfoBuilder2.build());
		}

		FriendList.Builder2 friendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		friendListBuilder.setGroups(groups);
		ImState.Builder2 imStateBuilder = new ImState.Builder2(originalState);
		imStateBuilder.setFriendList(friendListBuilder.build());
		return imStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<RemoveGroupAction> getActionClass() {
		return RemoveGroupAction.class;
	}
}
