/*
 * Timer task that dispatches every pending event of an EventBatcher, oldest first, while it holds
 * the batcher's lock, so enqueue cannot add or drain in the middle of it.
 */
package satellite.yy.com.device;

import java.util.TimerTask;

import satellite.tracking.com.model.TrackEvent;

class FlushTask extends TimerTask {
    final EventBatcher batcher;

    FlushTask(EventBatcher batcher) {
        this.batcher = batcher;
    }

    @Override
    public void run() {
        synchronized (batcher.lock) {
            /** dispatch all waiting events */
            for (TrackEvent trackEvent = batcher.pending.peek(); trackEvent != null; trackEvent = batcher.pending
                    .peek()) {
                batcher.dispatchEvent(batcher.pending.poll());
            }
        }
    }
}
