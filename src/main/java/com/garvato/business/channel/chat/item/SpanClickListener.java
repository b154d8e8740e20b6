/*
 * Handles taps on rich-text spans. Only TextFilter.TextClickSpan spans are acted on, and their
 * message text goes to the callback's onClickText. Other span types and a null callback do
 * nothing.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.TextFilter;

class SpanClickListener implements BaseRichTextFilter.OnSpanClickListener {
    final ChannelSimpleChatItem item;

    SpanClickListener(ChannelSimpleChatItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view, Object span) {
        if (span instanceof TextFilter.TextClickSpan) {
            TextFilter.TextClickSpan se = (TextFilter.TextClickSpan) span;
            String msg = se.getMsg();

            if (item.callback != null) {
                item.callback.onClickText(msg);
            }
        }
    }
}
