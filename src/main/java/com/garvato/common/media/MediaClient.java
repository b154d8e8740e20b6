/*
 * Core client callbacks for media link info and audio play state changes.
 */
package com.garvato.common.media;

import com.norletix.video.MediaVideoMsg;
import com.garvato.common.core.ICoreClient;

/**
 * 语音Client
 *
 */
public interface MediaClient extends ICoreClient {

    void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo mediaLinkInfo);

    void onAudioPlayState(boolean isPlay);

}
