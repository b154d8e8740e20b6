package com.yy.mobile.ui.gamevoice;

import android.graphics.Bitmap;

import com.yy.mobile.image.ImageManager;

import io.reactivex.FlowableEmitter;

/**
 * Bridges an image load to an Rx emitter, emitting the bitmap or an error.
 */
class VoiceChannelFragmentBitmapCallback implements ImageManager.IImageCallBack<Bitmap> {
    final FlowableEmitter bitmapEmitter;
    final VoiceChannelFragment channelFragment;

    VoiceChannelFragmentBitmapCallback(VoiceChannelFragment voiceChannelFragment, FlowableEmitter emitter) {
        this.channelFragment = voiceChannelFragment;
        this.bitmapEmitter = emitter;
    }

    @Override
    public void onLoadSucceeded(Bitmap bitmap) {
        // A recycled bitmap counts as failure, with the same error message as a failed load.
        if (bitmap.isRecycled()) {
            this.bitmapEmitter.onError(new Throwable("Bitmap is null"));
        } else {
            this.bitmapEmitter.onNext(bitmap);
        }
    }

    @Override
    public void onLoadFailed() {
        this.bitmapEmitter.onError(new Throwable("Bitmap is null"));
    }
}
