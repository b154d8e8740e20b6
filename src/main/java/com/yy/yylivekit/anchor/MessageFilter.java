/*
 * Filters media messages by their what code and posts each accepted one to the main thread as a
 * MicrophoneEventTask for its AudioEventHub.
 */
package com.yy.yylivekit.anchor;

import android.os.Message;

import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.thread.MainThread;

import java.util.List;

class MessageFilter implements YLKLive.MessageHandler {

    final AudioEventHub owner;
    final List allowedWhat;

    MessageFilter(AudioEventHub owner, List whats) {
        this.owner = owner;
        this.allowedWhat = whats;
    }

    @Override
    public void handleMessage(Message message) {
        // The int what is boxed to Integer, so contains matches the Integer codes held in the
        // list.
        boolean allow = this.allowedWhat.contains(message.what);
        if (!allow) {
            return;
        }
        Object obj = message.obj;
        int what = message.what;
        MainThread.runOnMainThread(new MicrophoneEventTask(this, what, obj));
    }
}
