/*
 * Keeps audio publishing in step with the publisher's audio-enabled flag. Each change is logged;
 * while the publisher is Publishing, enabling starts audio and refreshes the transfer filter,
 * disabling stops audio and the transfers tagged Video, and both refresh the heartbeat.
 */
package com.yy.yylivekit.anchor;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.TransferInfo;
import com.yy.yylivekit.utils.ObservableValue;

class AudioEnabledObserver extends ObservableValue.Observer2<Boolean> {

    final Publisher publisher;

    AudioEnabledObserver(Publisher publisher) {
        this.publisher = publisher;
    }


    @Override
    public void onValueChangedWithFlag(boolean first, Boolean oldValue, Boolean newValue) {
        YYSdkLogger.info("Publisher", "audioEnabled from: " + oldValue + "," + "to:" + newValue + ",state:" + publisher.state);
        // In any other state the change is not acted on here; startPublish reads the flag's
        // current value when publishing begins.
        if (publisher.state == Publisher.State.Publishing) {
            if (newValue) {
                publisher.startAudioPublish();
                publisher.updateTransferFilter();
            } else {
                publisher.stopAudioPublish();
                publisher.stopTransferWithFilterType(publisher.transferInfoSet, TransferInfo.FilterType.Video);
            }
            publisher.updateHeartbeat();
        }
    }
}
