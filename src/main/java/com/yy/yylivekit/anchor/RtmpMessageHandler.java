/*
 * Routes messages with codes 306, 307, 308 and 309 to the matching method on the dispatcher's
 * listener, casting msg.obj to the info type that method takes. Any other code is ignored. The
 * dispatcher and its listener must be set before a matching message arrives.
 */
package com.yy.yylivekit.anchor;

import android.os.Message;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.YYHandler;

class RtmpMessageHandler extends YYHandler {

    RtmpEventDispatcher dispatcher;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 306: {
                dispatcher.listener.onServerStatus((MediaVideoMsg.RtmpServerStatusInfo) msg.obj);
            }
            break;
            case 307: {
                dispatcher.listener.onClientStatus((MediaVideoMsg.RtmpClientStatusInfo) msg.obj);
            }
            break;

            case 308: {
                dispatcher.listener.onMetaData((MediaVideoMsg.RtmpMetaDataInfo) msg.obj);
            }
            break;
            case 309: {
                dispatcher.listener.onEncodedFrame((MediaVideoMsg.VideoEncodedFrameInfo) msg.obj);
            }
            break;

        }
    }

    protected RtmpMessageHandler() {
        super(null);
    }
}
