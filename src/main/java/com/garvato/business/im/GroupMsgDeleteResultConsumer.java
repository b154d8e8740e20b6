/*
 * Runs when a group-message delete returns an Integer result. It logs the group id, folder id and
 * result, then runs the group/folder query again on the owner's dbCore.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

class GroupMsgDeleteResultConsumer implements Consumer<Integer> {
	final ImGroupMsgCoreImpl owner;
	final long groupId;
	final long folderId;

	GroupMsgDeleteResultConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl, long groupIds, long folderIds) {
		owner = imgroupmsgcoreimpl;
		groupId = groupIds;
		folderId = folderIds;
	}

	@Override
	public void accept(Integer integer) throws Exception {
		MLog.debug(
				"ImGroupMsgCoreImpl",
				(new StringBuilder())
						.append("deleteGroupMsg  ok")
						.append(" gId = ")
						.append(groupId)
						.append(", fId = ")
						.append(folderId)
						.append(",result=")
						.append(integer)
						.toString());
		// Both the value and the error of this query go to empty consumers, so it runs only for
		// what it does inside dbCore and any emitted error is dropped; only exceptions thrown
		// while subscribing reach the log.
		try {
			owner.dbCore.queryGroupMsgEvent(
					groupId, folderId).subscribe(
					Functions.emptyConsumer(),
					Functions.emptyConsumer());
		} catch (Exception exception) {
			MLog.error(
					"ImGroupMsgCoreImpl",
					(new StringBuilder())
							.append("queryLastedNotDeleteGroupMsg error happen, e = ")
							.append(exception)
							.toString());
		}
	}
}
