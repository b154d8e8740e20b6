/*
 * Glide target that turns a loaded bitmap into a nine-patch background for a SimpleChatHolder's
 * container. If the load fails, it falls back to the item's normal chat background binding.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.garvato.business.channel.ninepatch.NinePatchBuilder;

class NinePatchBubbleTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    final ChannelSimpleChatItem item;
    final Context context;
    final ChannelSimpleChatItem.SimpleChatHolder holder;

    NinePatchBubbleTarget(ChannelSimpleChatItem item, Context context, ChannelSimpleChatItem.SimpleChatHolder holder) {
        this.item = item;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // On failure the item's regular background is bound, so the container still gets a
        // background.
        item.bindChatBackground(context, holder);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap is wrapped with a stretch value of 0.5 on both axes, and the resulting
        // drawable replaces the container's background.
        NinePatchBuilder builder = new NinePatchBuilder(context.getResources(), resource);
        builder.stretchX(0.5f);
        builder.stretchY(0.5f);
        NinePatchDrawable drawable = builder.toDrawable();
        holder.container.setBackground(drawable);
    }

    /**
     * The body is empty, so the background set in onResourceReady stays on the container when
     * Glide clears the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
