/*
 * Loads a full friend-list snapshot. It replaces the friend uids, folders, blacklist uids and
 * other uids in a new ImState, then writes each folder's id and name onto every member listed in
 * that folder. The second step runs on the built state through putMember. A uid with no member
 * record gets a new one holding only its id and folder fields. The order matters: the folder pass
 * reads the folders from the new state.
 */
package com.garvato.business.im.reducer;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.Folder;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.action.UpdateFriendListAction;

public final class UpdateFriendListReducer implements Reducer<ImState, UpdateFriendListAction> {

	@NonNull
	@Override
	public ImState reduce(UpdateFriendListAction action, ImState originalState) {
		MLog.info("UpdateFriendListReducer", "reduce, black list size: %d, blocked list size: %d, folders count: %d, friends count: %d",
				CollectionUtils.sizeOf(action.getFolderUids()), CollectionUtils.sizeOf(action.getFriendUids()),
				CollectionUtils.sizeOf(action.getFolder().getFolders()), CollectionUtils.sizeOf(action.getFolder().getFriendUids()));
		// Friend uids and folders are replaced wholesale. The action's folder uids go to the
		// blacklist uids and its friend uids go to the other uids, as the log labels them (black
		// list and blocked list).
		FriendList.Builder2 newFriendListBuilder = new FriendList.Builder2(originalState.getFriendList());
		// Both values come from the action's folder object, so friends and folders stay consistent
		// with one snapshot.
		newFriendListBuilder.setFriendUids(action.getFolder().getFriendUids());
		newFriendListBuilder.setFolders(action.getFolder().getFolders());
		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		newImStateBuilder.setBlacklistUids(action.getFolderUids());
		newImStateBuilder.setOtherUids(action.getFriendUids());
		newImStateBuilder.setFriendList(newFriendListBuilder.build());

		ImState newImState = newImStateBuilder.build();

		// 将分组信息写入分组内的每个成员
		SparseArray<Folder> folders = newImState.getFriendList().getFolders().clone();
		for (int i = 0; i < folders.size(); i++) {
			Folder folder = folders.valueAt(i);
			// A uid that appears in several folders is written once per folder. It ends with the
			// fields of the last folder visited, and SparseArray visits folders in ascending key
			// order. For example, uid 7 in folders 1 and 3 ends with folder 3's id and name.
			for (Long uid : folder.getMembers()) {
				UserOfIm userOfIm = newImState.getMemberByUid(uid);
				// A known member is updated and keeps its other fields.
				if (userOfIm != null) {
					UserOfIm.UserOfImBuilder userOfImBuilder = new UserOfIm.UserOfImBuilder(userOfIm);
					userOfImBuilder.setFolderId(folder.getFolderId());
					userOfImBuilder.setFolderName(folder.getFolderName());
					newImState.putMember(userOfImBuilder.build());
				} else {
					// A new member starts with only the id and the folder id and name set. Its
					// other fields stay at the builder defaults.
					UserOfIm.UserOfImBuilder newUserOfImBuilder = new UserOfIm.UserOfImBuilder();
					newUserOfImBuilder.setId(uid);
					newUserOfImBuilder.setFolderId(folder.getFolderId());
					newUserOfImBuilder.setFolderName(folder.getFolderName());
					newImState.putMember(newUserOfImBuilder.build());
				}
			}
		}

		return newImState;
	}

	@NonNull
	@Override
	public Class<UpdateFriendListAction> getActionClass() {
		return UpdateFriendListAction.class;
	}
}
