/*
 * Adds one uid to the blacklist uid list held in ImState and returns a new state built from a copy
 * of the original. Only the blacklist changes. Every other field is carried over by
 * ImState.Builder2. The action's uid is appended at the end, so the list keeps insertion order.
 */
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
		// Works on the blacklist uid list, not the FriendList. A uid already present returns the
		// original state unchanged, so duplicates are never added.
		List<Long> currentBlockedUids = originalState.getBlacklistUids();
		if (currentBlockedUids != null && currentBlockedUids.contains(action.getUid())) {
			return originalState;
		}

		// The builder is seeded from the original state, so only the field set below differs in
		// the result.
		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		List<Long> newBlockedUids;
		if (currentBlockedUids == null) {
			// With no list yet, the result is a one-element list, for example uid 12 gives [12].
			newBlockedUids = Collections.singletonList(action.getUid());
		} else {
			// The existing uids are copied into a new list sized for one more, so the original
			// list is not modified. For example, [5, 9] plus uid 12 gives [5, 9, 12].
			newBlockedUids = new ArrayList<>(currentBlockedUids.size() + 1);
			newBlockedUids.addAll(currentBlockedUids);
			newBlockedUids.add(action.getUid());
		}
		newImStateBuilder.setBlacklistUids(newBlockedUids);
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<AddUserToBlacklistAction> getActionClass() {
		return AddUserToBlacklistAction.class;
	}
}
