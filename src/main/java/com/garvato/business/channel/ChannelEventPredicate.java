/*
 * Lets only UserIdListEvent objects pass an RxJava filter; any other object, or null, fails the
 * instanceof test and is dropped.
 */
package com.garvato.business.channel;

import com.garvato.business.channel.event.UserIdListEvent;

import io.reactivex.functions.Predicate;

class ChannelEventPredicate implements Predicate<Object> {

	final ChannelMicCoreImpl micCore;

	ChannelEventPredicate(ChannelMicCoreImpl micCore) {
		this.micCore = micCore;
	}

	@Override
	public boolean test(Object input) throws Exception {
		return input instanceof UserIdListEvent;
	}
}
