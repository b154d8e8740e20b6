/*
 * After a group message is deleted, logs the deleted ImGroupMsgInfo and queries the same group and
 * folder again through the owner's dbCore. Results go to GroupMsgQueryHandler and errors to
 * LastedGroupMsgErrorConsumer.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupMsgDeleteConsumer implements Consumer<ImGroupMsgInfo> {
	final ImGroupMsgCoreImpl owner;

	GroupMsgDeleteConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl) {
		owner = imgroupmsgcoreimpl;
	}

	@Override
	public void accept(ImGroupMsgInfo imgroupmsginfo) throws Exception {
		MLog.debug(
				"ImGroupMsgCoreImpl",
				(new StringBuilder())
						.append("deleteGroupMsg  ok info = ")
						.append(imgroupmsginfo)
						.toString());
		// The catch covers only exceptions thrown while building or subscribing to the query;
		// errors emitted later reach the error consumer instead.
		try {
			owner.dbCore.queryGroupMsgEvent(imgroupmsginfo.groupId,
					imgroupmsginfo.folderId).subscribe(
					new GroupMsgQueryHandler(this),
					new LastedGroupMsgErrorConsumer(this));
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
