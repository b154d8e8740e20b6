/*
 * Puts one friend uid into one folder by handing both ids to FriendList.addFriendToFolder. The
 * FriendList it returns replaces the old one in a new ImState. Every other state field is copied
 * unchanged.
 */
package com.garvato.business.im.reducer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.AddFriendToFolderAction;

/**
 * 将好友加入指定分组
 */
public class AddFriendToFolderReducer implements Reducer<ImState, AddFriendToFolderAction> {

	@NonNull
	@Override
	public Class<AddFriendToFolderAction> getActionClass() {
		return AddFriendToFolderAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(AddFriendToFolderAction action, ImState originalState) {
		Log.d("AddFriendToFolderReduce", "AddFriendToFolderReducer, action: " + action.getUid() + " " + action.getFolderId());
		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		// The friend list is dereferenced with no null check, so the state must already hold one.
		// The folder logic lives in FriendList, and this reducer only swaps in the result.
		FriendList newFriendList = originalState.getFriendList().addFriendToFolder(action.getUid(), action.getFolderId());
		newImStateBuilder.setFriendList(newFriendList);
		return newImStateBuilder.build();
	}
}
