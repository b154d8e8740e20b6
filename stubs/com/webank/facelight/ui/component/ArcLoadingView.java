package com.webank.facelight.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its loading arc. It draws nothing; a timed loading calls its listener when the time is up. */
public class ArcLoadingView extends View {
    /** The arc ran to its end, or gave up waiting (only the one a listener needs is overridden). */
    public interface ArcLoadingListener {
        default void onLoadingFinished() {
        }

        default void onLoadingTimeout() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private float progress;

    public ArcLoadingView(Context context) {
        super(context);
    }

    public ArcLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
    }

    public void setBorder(int border) {
    }

    public void setColors(String background, String progressColor, String end) {
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void startProgress(long durationMillis, float target) {
        this.progress = target;
    }

    public void startLoading(long durationMillis, final ArcLoadingListener listener) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progress = 1f;
                if (listener != null) listener.onLoadingFinished();
            }
        }, durationMillis);
    }

    public void finishLoading(long durationMillis, ArcLoadingListener listener) {
        startLoading(durationMillis, listener);
    }

    public void stopLoading() {
        handler.removeCallbacksAndMessages(null);
    }
}
