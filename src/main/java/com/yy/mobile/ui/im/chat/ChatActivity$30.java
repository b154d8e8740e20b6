/*
 * Runnable tied to a ChatActivity that, when run, makes the activity's mVoiceChatLinearlayout
 * visible.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

class ChatActivity$30 implements Runnable {
    final ChatActivity hostActivity;

    ChatActivity$30(ChatActivity chatActivity) {
        this.hostActivity = chatActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.hostActivity.mVoiceChatLinearlayout.setVisibility(View.VISIBLE);
    }
}
