/*
 * Whenever a DragInviteEvent arrives, calls the core's inviteJoinMic with the channel and user ids
 * captured at construction; the event's own fields are not read.
 */
package com.garvato.business.channel;

import io.reactivex.functions.Consumer;

class MicJoinConsumer  implements Consumer<ChannelMicCoreImpl.DragInviteEvent> {
	final ChannelMicCoreImpl micCore;
	final long channelId;
	final long userId;

	MicJoinConsumer(ChannelMicCoreImpl micCore, long channelId, long userId) {
		this.micCore = micCore;
		this.channelId = channelId;
		this.userId = userId;
	}


	@Override
	public void accept(ChannelMicCoreImpl.DragInviteEvent it) throws Exception {
		this.micCore.inviteJoinMic(this.channelId, this.userId);
	}
}
