package com.tencent.youtufacelive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): the screen-colour mask of the light-reflect check; it shows no colours here. */
public class YTPreviewMask extends View {
    public interface TickCallback {
        void onTick(int index, int duration, int unit);
    }

    public YTPreviewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startChangeColor(IYTMaskStateListener stateListener, TickCallback tickCallback) {
    }

    public void cancel() {
    }
}
