/*
 * Runnable that delivers one event to the batcher's upload listener and then logs it with its type
 * label and sequence number; if no listener is set it does nothing.
 */
package satellite.yy.com.device;

import tv.athena.util.log.LogUtils;
import satellite.tracking.com.model.TrackEvent;

class UploadEventTask implements Runnable {
    final EventBatcher batcher;

    final TrackEvent event;

    UploadEventTask(EventBatcher batcher, TrackEvent event) {
        this.batcher = batcher;
        this.event = event;
    }

    @Override
    public void run() {
        // Read into a local once, so the null check and the call use the same listener.
        TrackEventUploadListener uploadListener = batcher.uploadListener;
        if (uploadListener != null) {
            uploadListener.onTrackEventUpload(event);
            LogUtils.info("devuser", "asyn call event upload:" + batcher.describeEventType(event.getTraceType()) + " currentSeqno:"
                    + event.getSeqNo() + " event:" + event);
        }
    }
}
