/*
 * Button that shows a per-second countdown and stays disabled until it ends. startCountdown stores
 * the end time and posts the button itself, as a Runnable, on its Handler. Each run either reposts
 * itself one second later showing the seconds left, or re-enables the button with the finished
 * text once the end passes or stop() has been called.
 */
package com.yy.udbauth.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

public class UdbButton extends Button implements Runnable {

    String finishedText;
    String countdownFormat;
    long startTime;
    long endTime;

    /**
     * Created with the field, so it posts to the Looper of the thread that builds the view.
     */
    Handler handler = new Handler();
    boolean stopped = false;

    public void stop() {
        setEnabled(true);
        // Does not remove the queued run; that run sees the flag, shows finishedText and stops
        // reposting.
        stopped = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public UdbButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public UdbButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UdbButton(final Context context) {
        super(context);
    }

    @Override
    public void run() {
        if (stopped) {
            setEnabled(true);
            setText(finishedText);
        } else {
            // The end time is compared with wall-clock milliseconds from System.currentTimeMillis.
            long now = System.currentTimeMillis();
            if (now < endTime) {
                String format = countdownFormat;
                // A null format becomes "%d", and one without "%d" gets it appended, e.g. "Retry "
                // becomes "Retry %d".
                if (format == null) {
                    format = "%d";
                } else if (!format.contains("%d")) {
                    format += "%d";
                }
                // Whole seconds left, rounded down: 59500 ms left shows 59.
                String text = String.format(format, (endTime - now) / 1000);
                setEnabled(false);
                setText(text);
                handler.postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText(finishedText);
            }
        }
    }

    public boolean startCountdown(final long start, final long end, final String finished, final String format) {
        // An end before the start is rejected, and nothing is changed.
        if (end < start)
            return false;
        startTime = start;
        endTime = end;
        finishedText = finished;
        countdownFormat = format;
        stopped = false;
        // Removing a queued run first keeps a single countdown loop per button.
        handler.removeCallbacks(this);
        handler.post(this);
        return true;
    }

    public boolean setCountdown(final long start, final long end, final String finished, final String format) {
        return startCountdown(start, end, finished, format);
    }

    /** Ends the countdown now and shows the finished text. */
    public void stopCountdown() {
        stop();
        handler.removeCallbacks(this);
        setText(finishedText);
    }

    /** Same as stopCountdown: the button is usable again at once. */
    public void resetCountdown() {
        stopCountdown();
    }
}
