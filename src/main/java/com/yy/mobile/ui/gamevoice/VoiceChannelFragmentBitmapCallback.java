package com.yy.mobile.ui.gamevoice;

import android.graphics.Bitmap;

import com.yy.mobile.image.ImageManager;

import io.reactivex.FlowableEmitter;

/**
 * Bridges an image load to an Rx emitter, emitting the bitmap or an error.
 */
class VoiceChannelFragmentBitmapCallback implements ImageManager.IImageCallBack<Bitmap> {
    final /* synthetic */ FlowableEmitter val$emitter;
    final /* synthetic */ VoiceChannelFragment this$0;

    VoiceChannelFragmentBitmapCallback(VoiceChannelFragment voiceChannelFragment, FlowableEmitter emitter) {
        this.this$0 = voiceChannelFragment;
        this.val$emitter = emitter;
    }

    @Override
    public void onLoadSucceeded(Bitmap bitmap) {
        // A recycled bitmap counts as failure, with the same error message as a failed load.
        if (bitmap.isRecycled()) {
            this.val$emitter.onError(new Throwable("Bitmap is null"));
        } else {
            this.val$emitter.onNext(bitmap);
        }
    }

    @Override
    public void onLoadFailed() {
        this.val$emitter.onError(new Throwable("Bitmap is null"));
    }
}
