/*
 * Routes selected media-engine messages to a replaceable microphone listener. The constructor
 * installs a no-op listener and registers a MessageFilter with YLKLive; accepted messages reach
 * the listener on the main thread through MicrophoneEventTask.
 */
package com.yy.yylivekit.anchor;

import com.yy.ServiceLocator;
import com.yy.yylivekit.YLKLive;

import java.util.ArrayList;
import java.util.List;

public class AudioEventHub {

    private com.yy.MediaService service;
    MicrophoneListener listener;

    AudioEventHub() {
        service = ServiceLocator.getInstance().getMediaVideo();
        listener = new NoOpMicrophoneListener(this);
        registerEvents();
    }

    public void setListener(MicrophoneListener listener) {
        this.listener = listener;
    }

    private void registerEvents() {

        // These codes must match the cases in MicrophoneEventTask; a code left out is dropped
        // before anything is posted.
        List allowedWhat = new ArrayList<Integer>() {
            {
                add(203);
                add(212);
                add(208);
                add(223);
                add(224);
            }
        };

        YLKLive.getInstance().addMessageHandler(new MessageFilter(this, allowedWhat));
    }
}
