/*
 * Merges incoming groups into the FriendList group list and returns a new ImState with the new
 * list. Groups for which hasAnyId is false are skipped. An incoming group equal to one already in
 * the list is moved to the end instead of being added twice. The original list is copied first and
 * is never changed in place.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.GroupRecord;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.AddGroupsAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增群，已存在的群会移到列表末尾
 */
public class AddGroupReducer implements Reducer<ImState, AddGroupsAction> {

	@NonNull
	@Override
	public ImState reduce(AddGroupsAction action, ImState originalState) {
		MLog.debug("AddGroupReducer", "AddGroupReducer, action: %d", action.getGroups().size());
		// The copy lets the loop remove and append entries without touching the original state's
		// list.
		List<GroupRecord> groups = new ArrayList<>(originalState.getFriendList().getGroups());
		// Worked example: existing [A, B, C] with action [B, D] gives [A, C, B, D]. If the action
		// holds the same group twice, the second occurrence moves it to the end again.
		for (GroupRecord group : action.getGroups()) {
			if (!group.hasAnyId()) {
				continue;
			}
			// Relies on GroupRecord equality. An existing equal group is removed and re-appended,
			// so a repeated group moves to the end and the list never holds two equal entries.
			if (groups.contains(group)) {
				groups.remove(group);
				groups.add(group);
			} else {
				groups.add(group);
			}
		}
		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		newFriendListBuilder.setGroups(groups);

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setFriendList(newFriendListBuilder.build());
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<AddGroupsAction> getActionClass() {
		return AddGroupsAction.class;
	}
}
