/*
 * Maps a UserIdListEvent to its userIds field, returning the event's own list reference rather
 * than a copy.
 */
package com.garvato.business.channel;

import com.garvato.business.channel.event.UserIdListEvent;

import java.util.List;

import io.reactivex.functions.Function;

class UidListExtractor implements Function<UserIdListEvent, List<Long>> {

	final ChannelMicCoreImpl micCore;

	UidListExtractor(ChannelMicCoreImpl micCore) {
		this.micCore = micCore;
	}


	@Override
	public List<Long> apply(UserIdListEvent userIdListEvent) throws Exception {
		return userIdListEvent.userIds;
	}
}
