/*
 * Holds the one listener that RtmpMessageHandler calls for server status, client status, metadata
 * and encoded-frame messages.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;

public class RtmpEventDispatcher {

    interface RtmpEventListener {
        void onServerStatus(MediaVideoMsg.RtmpServerStatusInfo info);

        void onClientStatus(MediaVideoMsg.RtmpClientStatusInfo info);

        void onMetaData(MediaVideoMsg.RtmpMetaDataInfo info);

        void onEncodedFrame(MediaVideoMsg.VideoEncodedFrameInfo info);
    }

    RtmpEventListener listener;
}
