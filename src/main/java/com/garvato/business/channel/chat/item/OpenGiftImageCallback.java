/*
 * Puts a downloaded opened-gift image into a gift message's text. When the loader delivers a
 * usable bitmap, the last "[开出礼物]" placeholder is covered by a 20dp square CenteredImageSpan on
 * spannableText, and the holder's description view is given the updated text. text and
 * spannableText must hold the same characters, since an index found in text is applied to
 * spannableText. A failed load changes nothing, so the placeholder stays visible.
 */
package com.garvato.business.channel.chat.item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.CenteredImageSpan;

class OpenGiftImageCallback implements ImageManager.IImageCallBack<Bitmap> {
    final ChannelGiftMsgItem owner;
    final String text;
    final SpannableString spannableText;
    final ChannelGiftMsgItem.GiftViewHolder holder;

    OpenGiftImageCallback(ChannelGiftMsgItem owner, String text, SpannableString spannableText,
                          ChannelGiftMsgItem.GiftViewHolder holder) {
        super();
        this.owner = owner;
        this.text = text;
        this.spannableText = spannableText;
        this.holder = holder;
    }

    @Override
    public void onLoadSucceeded(Bitmap bitmap) {
        MLog.debug("ChannelSendGiftItem", "onLoadSucceeded...");
        // A null or recycled bitmap cannot be wrapped in a drawable, so the span is skipped and
        // the case is only logged.
        if (bitmap != null && !bitmap.isRecycled()) {
            int index = text.lastIndexOf("[开出礼物]");
            // lastIndexOf returns -1 when the placeholder is absent. The span is set only for an
            // index above 0.
            if (index > 0) {
                Drawable d = new BitmapDrawable(owner.getContext().getResources(), bitmap);
                d.setBounds(0, 0, DimenConverter.dip2px(owner.getContext(), 20f), DimenConverter.dip2px(owner.getContext(), 20f));
                CenteredImageSpan imgSpan = new CenteredImageSpan(d);
                // The end offset is index plus 6, the placeholder's length of two brackets and
                // four characters. For example, a placeholder at index 10 is covered from 10 up
                // to, but not including, 16.
                spannableText.setSpan(imgSpan, index, index + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The text is set again so the view shows the span added after the load finished.
                holder.giftDescView.setText(spannableText);
            }
        } else {
            MLog.info("ChannelSendGiftItem", "can not operate a recycled bitmap");
        }
    }

    @Override
    public void onLoadFailed() {
    }
}
