/*
 * Callbacks from a chat input bar to its host for the keyboard, emoji, voice and extra panels, and
 * for sending text.
 */
package com.yy.mobile.ui.widget.chat;

import android.view.View;

public interface ChatSendBarEventHandler {

    void toShowKeyboard(View view);

    void toShowEmotions();

    void toShowVoice();

    void toShowMore();
    
    void toHideKeyboard(View view);
    
    boolean toSendText(String sendText);
    
}
