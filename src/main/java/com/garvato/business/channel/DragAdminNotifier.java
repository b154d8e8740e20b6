/*
 * Turns a fetched user into a notice for the admin uid from the drag event. The notice is the
 * user's nickname followed by a fixed Chinese text saying the user was carried onto the mic, with
 * a prompt to view the admin.
 */
package com.garvato.business.channel;

import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessMicEvent;

import io.reactivex.functions.Consumer;

class DragAdminNotifier  implements Consumer<UserInfo> {
	final ChannelMicCoreImpl micCore;
	final SessMicEvent.ETSessMicDrag dragEvent;

	DragAdminNotifier(ChannelMicCoreImpl micCore, SessMicEvent.ETSessMicDrag dragEvent) {
		this.micCore = micCore;
		this.dragEvent = dragEvent;
	}


	@Override
	public void accept(UserInfo it) throws Exception {
		String nick = it.nickName;
		// A null nickname becomes empty; otherwise StringBuilder would append the word null.
		if (nick == null) {
			nick = "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append( nick);
		sb.append( "被抱上麦「查看管理员」" );
		CoreManager.getGameVoiceSupport().sendNotice(sb.toString(),  this.dragEvent.admin_uid);
	}
}
