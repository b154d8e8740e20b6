/*
 * StreamerConsumer that asks the StreamerProvider singleton for streamers, excluding those the
 * other sleepers of its ConsumerProxy are already showing.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.FP;

import java.util.List;

class ProviderConsumer implements StreamerConsumer {
	final ConsumerProxy owner;

	ProviderConsumer(ConsumerProxy owner) {
		this.owner = owner;
	}

	@Override
	public StreamerInfo consume(StreamerInfo current) {
		List<StreamerInfo> streamers = owner.getCurrentStreamers();
		// Drops the caller's own gift from the exclusion list so the provider can keep serving its
		// combo. The emptiness check also keeps removal away from the immutable empty list.
		if (current != null && !streamers.isEmpty()) {
			for (int i = streamers.size() - 1; i >= 0; i--) {
				StreamerInfo info = streamers.get(i);
				if (info == null) {
					continue;
				}
				if (info.isSameGift(current)) {
					streamers.remove(info);
				}
			}
		}
		return StreamerProvider.getInstance().consume(current,
				FP.getSnapshot(streamers));
	}

	@Override
	public StreamerInfo consumeOnly(StreamerInfo current) {
		return StreamerProvider.getInstance().consumeOnly(current);
	}
}
