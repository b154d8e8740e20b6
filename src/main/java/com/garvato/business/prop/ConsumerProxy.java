/*
 * Links a set of display consumers (sleepers) to the shared StreamerProvider. getCurrentStreamers
 * reports what each sleeper is showing. ProviderConsumer uses that to ask the provider for a
 * streamer nobody else shows, and WakeupListener uses it to hand a new streamer to an idle
 * sleeper. register and unregister add and remove the listener on the provider.
 */
package com.garvato.business.prop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsumerProxy {
	private StreamerListener listener = new WakeupListener(this);
	List<AbstractStreamConsumer> sleepers;
	StreamerConsumer consumer = new ProviderConsumer(this);

	@NonNull
	final List<StreamerInfo> getCurrentStreamers() {
		if (FP.empty(sleepers)) {
			// Returns an immutable empty list; ProviderConsumer removes from the result only when
			// it is non-empty.
			return Collections.emptyList();
		}
		List<StreamerInfo> streamers = new ArrayList<>(FP.size(sleepers));
		for (AbstractStreamConsumer consumer : sleepers) {
			final StreamerInfo info = consumer.getCurrentGoods();
			if (info != null) {
				streamers.add(info);
			}
		}
		return streamers;
	}

	public void register(AbstractStreamConsumer consumer) {
		if (sleepers == null) {
			sleepers = new ArrayList<>();
		}
		if (consumer != null) {
			// A null current skips the same-gift lookup, so the provider returns a copy of a
			// stored streamer that no existing sleeper shows, or null.
			StreamerInfo info = this.consumer.consume(null);
			if (info != null) {
				consumer.wakeup(info);
			}
			sleepers.add(consumer);
		}
		// Runs even for a null consumer; addListener ignores a listener that is already present.
		StreamerProvider.getInstance().addListener(listener);
	}

	@Nullable
	public StreamerInfo consumeOnly(@NonNull StreamerInfo current) {
		return consumer.consumeOnly(current);
	}

	@Nullable
	public StreamerInfo consume(@NonNull StreamerInfo current) {
		return consumer.consume(current);
	}

	@Nullable
	AbstractStreamConsumer findWaiting(
			@NonNull List<AbstractStreamConsumer> sleeps) {
		// Returns the first non-null sleeper whose isWaiting is true, or null.
		for (AbstractStreamConsumer sleeper : sleeps) {
			if (sleeper != null && sleeper.isWaiting()) {
				return sleeper;
			}
		}
		return null;
	}

	public void unregister() {
		if (sleepers != null) {
			sleepers.clear();
		}
		StreamerProvider.getInstance().removeListener(listener);
	}
}
