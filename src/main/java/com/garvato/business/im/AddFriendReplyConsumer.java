/*
 * Handles the user lookup that follows a peer accepting the user's friend request. It writes a
 * system message naming the new friend, stores it in the message core's map and database, then
 * updates the single shared system-message entry of the message list and its unread count. It ends
 * by requesting basic and detail user info and refreshing UserOutlet. The task, message, key and
 * list come from the constructor, and the list passed in is appended to and saved, so the caller's
 * list changes.
 */
package com.garvato.business.im;

import com.im.outlet.user.UserOutlet;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class AddFriendReplyConsumer implements Consumer<UserInfo> {
	final ImMyMessageCoreImpl.SysMsgTask outer;
	final SysMessageInfo sysMessage;
	final ImMyMessageCoreImpl.MessageKey sysMessageKey;
	final List sysMessageList;

	AddFriendReplyConsumer(
			ImMyMessageCoreImpl.SysMsgTask outerTask, SysMessageInfo sysmessageinfo,
			ImMyMessageCoreImpl.MessageKey messagekey, List list1) {
		outer = outerTask;
		sysMessage = sysmessageinfo;
		sysMessageKey = messagekey;
		sysMessageList = list1;
	}

	@Override
	public void accept(UserInfo userinfo) throws Exception {
		MLog.info("ImMyMessageCoreImpl",
				"onGetPeerHandleMyAddFriendReqRes getUser");
		// The nickname is cut with truncate(…, 0, 6) before the fixed text is appended;
		// String.valueOf turns a null nickname into the text "null".
		sysMessage.msgText = (new StringBuilder())
				.append(outer.myMessageCore.truncate(
						String.valueOf(userinfo.nickName),
						0, 6))
				.append("已成为您的好友")
				.toString();
		outer.myMessageCore.sysMessages.put(sysMessageKey, sysMessage);
		sysMessageList.add(sysMessage);
		// The add just above makes the size at least 1, so the list is saved on every call.
		if (sysMessageList.size() > 0) {
			outer.myMessageCore.saveSysMessages(sysMessageList);
			MLog.info("ImMyMessageCoreImpl",
					"onGetPeerHandleMyAddFriendReqRes insert sysMsg");
		}
		if (sysMessage != null) {
			ImMyMessageCoreImpl.MessageKey messagekey = outer.myMessageCore
					.buildMessageKey(null, null,
							null, MessageType.SysMsg);
			// All system messages share one list entry, keyed with null fields and
			// MessageType.SysMsg; a fresh entry is built when none is stored yet.
			MyMessageInfo mymessageinfo = (MyMessageInfo) outer.myMessageCore.myMessages.get(messagekey);
			if (mymessageinfo == null) {
				mymessageinfo = new MyMessageInfo();
			}
			// While the message list is visible the count is reset rather than incremented: with 2
			// unread, a hidden list goes to 3 and a visible one to 0.
			if (!outer.myMessageCore.messageListVisible) {
				mymessageinfo.unReadCount = 1 + mymessageinfo.unReadCount;
			} else {
				mymessageinfo.unReadCount = 0;
			}
			mymessageinfo.msgType = MessageType.SysMsg;
			mymessageinfo.senderUid = MyMessageInfo.SYSMSG_ID_VALUE;
			mymessageinfo.senderName = "系统消息";
			mymessageinfo.msgOwnerName = outer.myMessageCore.truncate(sysMessage.senderName, 0, 6);
			mymessageinfo.msgText = sysMessage.msgText;
			mymessageinfo.status = MyMessageInfo.Status.UNREAD;
			mymessageinfo.sendTime = sysMessage.sendTime;
			mymessageinfo.senderGid = 0L;
			mymessageinfo.senderFid = 0L;
			mymessageinfo.senderPhotoUrl = "";
			outer.myMessageCore.myMessages.put(messagekey,
					mymessageinfo);
			ArrayList arraylist = new ArrayList();
			arraylist.add(mymessageinfo);
			outer.myMessageCore.saveMyMessages(arraylist);
			// Basic info is requested for the sender's uid, and the map tags the system-message id
			// with the SysMsg type name.
			ArrayList arraylist1 = new ArrayList();
			arraylist1.add(Long.valueOf(sysMessage.senderUid));
			HashMap hashmap = new HashMap();
			hashmap.put(Long.valueOf(MyMessageInfo.SYSMSG_ID_VALUE),
					MessageType.SysMsg.toString());
			CoreManager.getCore(IImFriendCore.class)
					.requestBaseUserInfo(arraylist1, hashmap);
		}
		com.garvato.business.im.SysMessageInfo sysmessageinfo;
		// requestDetailUserInfo runs once for each message in the list, after next() assigns that
		// message.
		for (Iterator iterator = sysMessageList.iterator(); iterator
				.hasNext(); CoreManager
				.getCore(IImFriendCore.class)
				.requestDetailUserInfo(sysmessageinfo.senderUid))
			sysmessageinfo = (SysMessageInfo) iterator.next();
		UserOutlet.refresh();
	}
}
