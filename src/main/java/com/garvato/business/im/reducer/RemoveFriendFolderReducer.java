/*
 * Removes one folder from the FriendList folders by folder id and returns a new ImState. It first
 * returns the original state if there is no friend list, or if the folders are null or empty.
 * Otherwise it copies every folder whose id differs from the action's into a new SparseArray keyed
 * by folder id. That array replaces the old folders through FriendList.Builder2. A folder id that
 * matches nothing still yields a new state holding a copy of the folders.
 */
package com.garvato.business.im.reducer;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.collection.ImmutableSparseArray;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.Folder;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.RemoveFriendFolderAction;

/**
 * 删除指定分组
 */
public class RemoveFriendFolderReducer implements Reducer<ImState, RemoveFriendFolderAction> {

	@NonNull
	@Override
	public ImState reduce(RemoveFriendFolderAction action, ImState originalState) {
		MLog.debug("RmFriendFolderReducer", "reduce, folder id: %d", action.getFolderId());
		if (originalState.getFriendList() == null) {
			MLog.info("RmFriendFolderReducer", "originalState.getFriendList() == null");
			return originalState;
		}
		// This array is the source for the loop, and the reducer does not change it.
		ImmutableSparseArray<Folder> folders = originalState.getFriendList().getFolders();
		if (folders == null || folders.size() == 0) {
			MLog.info("RmFriendFolderReducer", "originalState.getFriendList().getFolders() is empty.");
			return originalState;
		}
		// Sized to the current count, which is one more than needed when a folder is removed.
		SparseArray<Folder> newFolders = new SparseArray<>(folders.size());
		for (int i = 0; i < folders.size(); ++i) {
			final Folder value = folders.valueAt(i);
			// Entries are re-keyed by getFolderId rather than by their original key. For example,
			// folders {1, 2, 3} with action id 2 give {1, 3}.
			if (action.getFolderId() != value.getFolderId()) {
				newFolders.put(value.getFolderId(), value);
			}
		}

		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		newFriendListBuilder.setFolders(newFolders);

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setFriendList(newFriendListBuilder.build());
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<RemoveFriendFolderAction> getActionClass() {
		return RemoveFriendFolderAction.class;
	}
}
