package com.yy.mobile.ui.widget.fps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A small floating label over the app that shows the frames drawn per second; a developer
 * setting puts it on the screen and takes it off.
 */
public class FpsView {
    private static FpsView sInstance;

    private final Context mContext;
    private final String mPackageName;
    private final WindowManager mWindowManager;
    private TextView mLabel;
    private long mWindowStartNanos;
    private int mFrames;

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (mLabel == null) {
                return;
            }
            if (mWindowStartNanos == 0) {
                mWindowStartNanos = frameTimeNanos;
            }
            mFrames++;
            long elapsed = frameTimeNanos - mWindowStartNanos;
            if (elapsed >= 1_000_000_000L) {
                mLabel.setText(mPackageName + " fps:" + Math.round(mFrames * 1_000_000_000.0 / elapsed));
                mFrames = 0;
                mWindowStartNanos = frameTimeNanos;
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    private FpsView(Context context, String packageName) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPackageName = packageName;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FpsView instance(Context context, String packageName) {
        if (sInstance == null) {
            sInstance = new FpsView(context, packageName);
        }
        return sInstance;
    }

    /** Shows the label at x, y with the given size; a second call while shown does nothing. */
    public void addToStage(int x, int y, int width, int height) {
        if (mLabel != null) {
            return;
        }
        TextView label = new TextView(mContext);
        label.setBackgroundColor(Color.BLACK);
        label.setTextColor(Color.GREEN);
        label.setText(mPackageName + " fps:--");
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        try {
            mWindowManager.addView(label, params);
        } catch (RuntimeException e) {
            // no permission to draw over other apps: nothing is shown
            return;
        }
        mLabel = label;
        mFrames = 0;
        mWindowStartNanos = 0;
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    /** Takes the label off the screen. */
    public void removeFormStage() {
        if (mLabel == null) {
            return;
        }
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
        mWindowManager.removeView(mLabel);
        mLabel = null;
    }
}
