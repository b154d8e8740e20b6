package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemoveUidsReducer implements Reducer<ImState, RemoveUsersFromBlackListAction> {

	@NonNull
	@Override
	public ImState reduce(RemoveUsersFromBlackListAction action, ImState originalState) {
		// Works on the blacklist uid list. A null list becomes an empty list. Otherwise it is copied
		// and every uid in the action is removed, with all occurrences of each dropped.
		List<Long> currentBlockedUids = originalState.getBlacklistUids();
		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		List<Long> newBlockedUids;
		if (currentBlockedUids == null) {
			newBlockedUids = Collections.emptyList();
		} else {
			newBlockedUids = new ArrayList<>(currentBlockedUids.size() + 1);
			newBlockedUids.addAll(currentBlockedUids);
			newBlockedUids.removeAll(action.getUids());
		}
		newImStateBuilder.setBlacklistUids(newBlockedUids);
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<RemoveUsersFromBlackListAction> getActionClass() {
		return RemoveUsersFromBlackListAction.class;
	}
}
