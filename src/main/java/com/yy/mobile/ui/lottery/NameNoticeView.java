package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lottery's participants one at a time, moving to the next name every two seconds
 * between onStart and onStop.
 */
public class NameNoticeView extends AppCompatTextView {
    private static final long INTERVAL_MS = 2000;

    private final List<Notice> mNotices = new ArrayList<>();
    private int mIndex = 0;
    private boolean mStarted = false;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            showNext();
            if (mStarted) {
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public static class Notice {
        public final String text;

        public Notice(String text) {
            this.text = text;
        }
    }

    public NameNoticeView(Context context) {
        super(context);
    }

    public NameNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<Notice> notices) {
        mNotices.clear();
        mNotices.addAll(notices);
        mIndex = 0;
        showNext();
    }

    public void addNotices(List<Notice> notices) {
        mNotices.addAll(notices);
    }

    public void onStart() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        postDelayed(mNext, INTERVAL_MS);
    }

    public void onStop() {
        mStarted = false;
        removeCallbacks(mNext);
    }

    private void showNext() {
        if (mNotices.isEmpty()) {
            return;
        }
        if (mIndex >= mNotices.size()) {
            mIndex = 0;
        }
        setText(mNotices.get(mIndex++).text);
    }
}
