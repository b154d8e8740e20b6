/*
 * Removes the action's uids from the friend uid set and returns a new ImState with a rebuilt
 * FriendList. Uids that are not friends are ignored. All other fields are carried over.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.RemoveFriendAction;

import java.util.HashSet;
import java.util.Set;

public class RemoveFriendReducer implements Reducer<ImState, RemoveFriendAction> {

	@NonNull
	@Override
	public ImState reduce(RemoveFriendAction action, ImState originalState) {
		MLog.debug("RemoveFriendReducer", "reduce, removed uid list size: %d", CollectionUtils.sizeOf(action.getFriendUids()));
		// Copying into a HashSet gives a set difference that leaves the original collection alone.
		// Order is not kept and duplicates collapse. For example, {1, 2, 3} minus [2, 5] gives {1,
		// 3}.
		Set<Long> newFriendUids = new HashSet<>(originalState.getFriendList().getFriendUids());
		newFriendUids.removeAll(action.getFriendUids());

		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		newFriendListBuilder.setFriendUids(newFriendUids);
		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setFriendList(newFriendListBuilder.build());
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<RemoveFriendAction> getActionClass() {
		return RemoveFriendAction.class;
	}
}
