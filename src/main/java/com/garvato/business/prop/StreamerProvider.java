/*
 * Process-wide store of combo streamers that consumers take in turn. onComboMessage turns accepted
 * messages into StreamerInfo, merges them with stored streamers of the same gift, and notifies
 * listeners. consume and consumeOnly pick what a consumer should show next and drop streamers
 * whose combo has been fully shown. streamers is guarded by lock. pause and resume switch whether
 * messages are stored, and resume also empties the store.
 */
package com.garvato.business.prop;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.UsedMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StreamerProvider implements StreamerSource {
	private static StreamerProvider instance;
	private List<StreamerInfo> streamers = new ArrayList<>();
	private Object lock = new Object();
	private AtomicBoolean enabled = new AtomicBoolean(true);
	private List<StreamerListener> listeners = new ArrayList<>();
	private StreamerFactory factory = new StreamerFactory();

	public static StreamerProvider getInstance() {
		if (instance == null) {
			synchronized (StreamerProvider.class) {
				if (instance == null) {
					instance = new StreamerProvider();
				}
			}
		}
		return instance;
	}

	private StreamerProvider() {
	}

	public void addListener(StreamerListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void pause() {
		enabled.set(false);
	}

	public void resume() {
		enabled.set(true);
		clear();
	}

	public void onComboMessage(UsedMessage msg) {
		// while the flag is set (its initial state) incoming messages are ignored
		if (enabled.get()) {
			return;
		}
		// Caps the store at 1000 streamers; further messages are logged and dropped.
		if (streamers.size() >= 1000) {
			MLog.warn("StreamerProvider",
					"produce but source max count");
			return;
		}
		if (msg == null) {
			return;
		}
		// Only messages whose isStreamer() is true become streamers.
		final StreamerInfo streamer = factory.createStreamer(msg);
		if (streamer == null) {
			return;
		}
		addOrMerge(streamer);
	}

	public void removeListener(StreamerListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	private boolean containsMatch(@NonNull StreamerInfo streamer,
			List<StreamerInfo> others) {
		if (FP.empty(others)) {
			return false;
		}
		for (StreamerInfo other : others) {
			if (streamer.isSameGift(other)) {
				return true;
			}
		}
		return false;
	}

	public StreamerInfo consume(StreamerInfo current, List<StreamerInfo> others) {
		synchronized (lock) {
			// Keeps the caller on its own gift while that combo has new counts, returning the
			// stored instance itself rather than a copy. Once the combo is fully shown, the entry
			// is removed and the search moves on.
			StreamerInfo same = findMatch(streamers, current);
			if (same != null) {
				if (!same.consume()) {
					MLog.debug("sqr", "consume same %d", streamers.size());
					return same;
				} else {
					streamers.remove(same);
				}
			}
			// Scans from the end toward index 0, so streamers placed at the front by addOrMerge
			// are reached last. Entries matching a gift in others are skipped and exhausted ones
			// are removed. The first with unshown counts is marked shown and returned as a copy.
			for (int i = streamers.size() - 1; i >= 0; i--) {
				StreamerInfo s = streamers.get(i);
				if (s == null) {
					streamers.remove(i);
					continue;
				}
				if (containsMatch(s, others)) {
					continue;
				}
				if (!s.consume()) {
					MLog.debug("sqr", "consume next %d", streamers.size());
					return s.copy();
				} else {
					streamers.remove(i);
				}
			}
			MLog.debug("sqr", "consume null %d", streamers.size());
			return null;
		}
	}

	private void addOrMerge(@NonNull StreamerInfo streamer) {
		synchronized (lock) {
			boolean exist = false;
			// Every matching entry absorbs the new streamer; the loop does not stop at the first
			// match.
			for (StreamerInfo temp : streamers) {
				if (temp == null) {
					continue;
				}
				if (streamer.isSameGift(temp)) {
					exist = true;
					temp.absorb(streamer);
				}
			}
			if (!exist) {
				// A gift sent by the current user goes to index 0.
				if (streamer.isSentByMe()) {
					streamers.add(0, streamer);
				} else {
					streamers.add(streamer);
				}
			}
			// Listeners get a copy of the incoming streamer even when it was merged, and they run
			// while lock is held. Java locks are reentrant, so a listener that calls consumeOnly
			// on this thread, as WakeupListener does, does not block.
			if (listeners != null && listeners.size() > 0) {
				StreamerInfo copy = streamer.copy();
				for (StreamerListener listener : listeners) {
					if (listener != null) {
						listener.onStreamerComing(copy);
					}
				}
			}
		}
	}

	/**
	 * Checks only the caller's own gift. When its combo has unshown counts, it returns a copy
	 * marked as shown; otherwise it removes the entry and returns null. Other stored streamers are
	 * left untouched.
	 */
	public StreamerInfo consumeOnly(StreamerInfo current) {
		synchronized (lock) {
			StreamerInfo same = findMatch(streamers, current);
			if (same != null) {
				if (same.consume()) {
					streamers.remove(same);
					same = null;
				}
			}
			MLog.debug("sqr", "consumeOnly is null %b %d", (same == null),
					streamers.size());
			return same == null ? null : same.copy();
		}
	}

	/**
	 * Returns the first stored streamer that is the same gift as another, or null for a null
	 * another or an empty list.
	 */
	private StreamerInfo findMatch(List<StreamerInfo> infos,
			StreamerInfo another) {
		if (another == null || FP.empty(infos)) {
			return null;
		}
		for (StreamerInfo info : infos) {
			if (another.isSameGift(info)) {
				return info;
			}
		}
		return null;
	}

	public void clear() {
		synchronized (lock) {
			streamers.clear();
		}
	}

	private final static class StreamerFactory {

		StreamerInfo createStreamer(@NonNull UsedMessage msg) {
			return msg.isStreamer() ? new StreamerInfo(msg) : null;
		}
	}
}
