/*
 * Takes a friend out of folders through FriendList.removeFriendFromAllFolders, passing the uid and
 * the folder id. The returned FriendList goes into a new ImState. When the state has no friend
 * list, it logs a warning and returns the original state.
 */
package com.garvato.business.im.reducer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.RemoveFriendFromFolderAction;

/**
 * 将好友移出指定分组
 */
public class RemoveFriendFromFolderReducer implements Reducer<ImState, RemoveFriendFromFolderAction> {
	/**
	 * Log tag shared by both log calls in this class.
	 */
	private static final String TAG = "h";

	@NonNull
	@Override
	public Class<RemoveFriendFromFolderAction> getActionClass() {
		return RemoveFriendFromFolderAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(RemoveFriendFromFolderAction action, ImState originalState) {
		Log.d(TAG, "RemoveFriendFromFolderReducer");
		// This guard keeps the call below from running on a null friend list.
		if (originalState.getFriendList() == null) {
			MLog.warn(TAG, "originalState.getFriendList() == null");
			return originalState;
		}

		ImState.Builder2 newStateBuilder = new ImState.Builder2(originalState);

		// The uid and folder id are handed over as they stand. Which folders change is decided
		// inside FriendList.
		FriendList newFriendList = originalState.getFriendList().removeFriendFromAllFolders(action.getUid(), action.getFolderId());
		newStateBuilder.setFriendList(newFriendList);

		return newStateBuilder.build();
	}
}
