/*
 * Callback that receives each dispatched event on the batcher's scheduler thread.
 */
package satellite.yy.com.device;

import satellite.tracking.com.model.TrackEvent;

public interface TrackEventUploadListener {
    void onTrackEventUpload(TrackEvent trackEvent);
}
