/*
 * Click listener for the chat bar's ll_chat view that calls MiniChannelChatBar.stopEdit, hiding
 * the bar, its emoticon panel and the keyboard.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

class ChatCloseListener implements View.OnClickListener {
        final MiniChannelChatBar owner;

        ChatCloseListener(MiniChannelChatBar owner) {
            this.owner = owner;
        }

        void handleClick(View v) {
            owner.stopEdit();
        }

        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    }
