package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.AddUserToBlacklistAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddFriendReducer implements Reducer<ImState, AddUserToBlacklistAction> {

	@NonNull
	@Override
	public ImState reduce(AddUserToBlacklistAction action, ImState originalState) {
		// Works on the online uid list, not the FriendList. A uid already present returns the
		// original state unchanged, so duplicates are never added.
		List<Long> currentFriendUids = originalState.getOnlineUids();
		if (currentFriendUids != null && currentFriendUids.contains(action.getUid())) {
			return originalState;
		}

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		List<Long> newFriendUids;
		// With no current list, the result is an immutable single-element list.
		if (currentFriendUids == null) {
			newFriendUids = Collections.singletonList(action.getUid());
		} else {
			// Copies into a new list sized for one extra entry, leaving the old list untouched.
			newFriendUids = new ArrayList<>(currentFriendUids.size() + 1);
			newFriendUids.addAll(currentFriendUids);
			newFriendUids.add(action.getUid());
		}
		newImStateBuilder.setOnlineUids(newFriendUids);
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<AddUserToBlacklistAction> getActionClass() {
		return AddUserToBlacklistAction.class;
	}
}
