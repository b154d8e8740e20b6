/*
 * Empties the friend-list folder data while keeping every other FriendList and ImState field. It
 * rebuilds the FriendList with setFoldersFromMaps given two empty maps and places the result in a
 * new ImState.
 */
package com.garvato.business.im.reducer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.ClearFriendsInfoAction;

import java.util.Collections;

public class ClearFriendListReducer implements Reducer<ImState, ClearFriendsInfoAction> {

	@NonNull
	@Override
	public ImState reduce(ClearFriendsInfoAction action, ImState originalState) {
		Log.d("ClearFriendListReducer", "ClearFriendListReducer");

		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		// Both arguments are empty maps, so whatever setFoldersFromMaps builds comes from no
		// entries at all. The friend list's other fields come from the copied builder.
		newFriendListBuilder.setFoldersFromMaps(Collections.emptyMap(), Collections.emptyMap());

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setFriendList(newFriendListBuilder.build());

		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<ClearFriendsInfoAction> getActionClass() {
		return ClearFriendsInfoAction.class;
	}
}
