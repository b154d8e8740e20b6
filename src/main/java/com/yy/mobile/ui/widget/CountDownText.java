/*
 * Turns a text view into a countdown button. setup(n) posts a CountDownTask on a Handler; each
 * tick shows the formatted remaining seconds, or text from a CountUiListener, then reschedules
 * itself after mInterval and notifies an optional CountDownListener, and after the 0 tick the
 * saved title is restored. isCanceledFlag marks whether a countdown is active, and setEnabled and
 * setText consult it so that enable state and title set during a countdown are kept and applied
 * when it stops. Detaching stops the run but keeps the end timestamp, so reattaching restarts with
 * the remaining whole seconds. The tick task reaches the view only through a weak reference.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.AppCompatTextViewMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

import java.lang.ref.WeakReference;

/**
 * 倒计时按钮
 */
public class CountDownText extends AppCompatTextViewMT implements ThemeAware {

    /** 默认文案. */
    private static final String DEFAULT_TITLE = "点击发送";
    /** 默认倒计时文案. */
    private static final String DEFAULT_COUNT_DOWN_TITLE = "重新发送(%d)";

    /** 倒计时过程的文案. */
    private String mCountDownTitleFormat;
    /** Runnable. */
    private CountDownTask task;
    /** 倒计时结束后的文案. */
    private CharSequence mTitle;
    /** 每次计时的间隔(毫秒). */
    private long mInterval = 1000;
    /** 当前按钮名称. */
    private String mCountDownTitle;
    /** Uithread Handler. */
    private Handler mHandler;
    /** 是否停止倒计时. */
    private boolean isCanceledFlag = true;
    /** 外部监听. */
    private CountDownListener mOuterListener;
    /** 通用状态下是否enable. */
    private boolean mEnabledWhenCommon = true;
    /** 倒计时专用状态下是否enable. */
    private boolean mEnabledWhenCount = false;

    /** 恢复计时的结束时间. */
    private long mLastEndTimestamp = 0;
    /** 是否需要恢复倒计时. */
    private boolean mShouldRecovery = false;
    /** UI修改回调. */
    private CountUiListener mUiListener;

    private static final String TAG = "CountDownButton";

    public CountDownText(Context context) {
        super(context);
        init(context, null);
    }

    public CountDownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Handler() binds to the constructing thread's looper; all ticks and countdown UI updates
        // run on that thread.
        mHandler = new Handler();

        if (attrs != null) {
            TypedArray customArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
            mCountDownTitleFormat = customArray.getString(0);
            if (TextUtils.isEmpty(mCountDownTitleFormat)) {
                mCountDownTitleFormat = DEFAULT_COUNT_DOWN_TITLE;

            } else {
                // A format without a placeholder gets one appended, e.g. "Resend" becomes
                // "Resend(%d)".
                if (!mCountDownTitleFormat.contains("%d")) {
                    mCountDownTitleFormat = mCountDownTitleFormat.concat("(%d)");
                }
            }

            customArray.recycle();
        }

        // The XML or constructor text becomes the title restored after each countdown; empty text
        // falls back to DEFAULT_TITLE.
        mTitle = getText();
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = DEFAULT_TITLE;
        }
    }

    /**
     * 按倒计时状态变更组件的可用状态
     *
     * @param isFalse true 状态置为正常， false 倒计时中的状态。
     */
    private void setEnabledByCountdown(boolean isFalse) {

        // On leaving the countdown, the view is re-enabled only if the caller's last setEnabled
        // asked for enabled; otherwise the current state is kept.
        if (isFalse) {
            if (mEnabledWhenCommon) {
                super.setEnabled(isFalse);
            }

        } else {
            // During a countdown the view is enabled only after setAlwaysEnable.
            super.setEnabled(mEnabledWhenCount || isFalse);
        }
    }

    @UiThread
    private void stop() {
        setEnabledByCountdown(true);
        setText(mTitle);
        isCanceledFlag = true;
    }

    /**
     * 暂停倒计时.
     */
    public void paused() {
        // Drops pending ticks without setting isCanceledFlag, so the countdown text stays and
        // isCountingDown keeps returning true until setup, cancelCountdown or a detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        //刷新时记录当前是否可点击的状态
        this.mEnabledWhenCommon = enabled;
        // While counting, the request is only recorded; stop() applies it through
        // setEnabledByCountdown.
        if (isCanceledFlag) {
            super.setEnabled(enabled);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        // Countdown texts must not overwrite mTitle, otherwise stop() would restore "重新发送(3)"
        // instead of the original title. Text from mUiListener is recorded in mCountDownTitle too,
        // so it does not replace mTitle.
        if (mCountDownTitle == null || !mCountDownTitle.contentEquals(text)) {
            this.mTitle = text;
        }
    }

    public void setCountInterval(long countInterval) {
        this.mInterval = countInterval;
    }

    public void setCountDownListener(CountDownListener listener) {
        mOuterListener = listener;
    }

    public void setUiListener(CountUiListener listener) {
        mUiListener = listener;
    }

    /**
     * 是否正在倒计时.
     *
     * @return true 在倒计时中，false 否则。
     */
    public boolean isCountingDown() {
        return !isCanceledFlag;
    }

    private void doOnCountDown(long seconds) {
        // Ignores a tick that arrives after the countdown was stopped.
        if (isCanceledFlag) {
            return;
        }

        if (mUiListener != null) {
            CharSequence countText = mUiListener.getCountText(seconds);
            // Recorded before setText so the override recognises this text and leaves mTitle
            // untouched.
            mCountDownTitle = countText.toString();
            setText(countText);

        } else {
            mCountDownTitle = String.format(mCountDownTitleFormat, seconds);
            setText(mCountDownTitle);
        }

        // Re-applied every tick; the view stays disabled unless setAlwaysEnable was called.
        setEnabledByCountdown(false);
        // Schedules the same task again; its counter has already moved down, so the next run shows
        // one less second.
        mHandler.postDelayed(task, mInterval);
        if (mOuterListener != null) {
            mOuterListener.onCountdown(seconds);
        }
    }

    private void doFinish() {
        stop();
        if (mOuterListener != null) {
            mOuterListener.onFinish();
        }
    }

    @UiThread
    public void cancelCountdown() {
        // Unlike doFinish, this also removes queued ticks and clears the end timestamp so a later
        // reattach does not resume; the outer onFinish is not called.
        stop();
        mHandler.removeCallbacksAndMessages(null);

        mLastEndTimestamp = 0;
        mShouldRecovery = false;
    }

    public void setAlwaysEnable() {
        setEnabled(true);
        // Set after setEnabled so the view also stays enabled while counting.
        mEnabledWhenCount = true;
    }

    public void setup(long seconds) {
        // Zero or negative only clears the saved end time; a running countdown is left as it is.
        if (seconds <= 0) {
            mLastEndTimestamp = 0;
            return;
        }

        // The end time assumes one-second steps regardless of mInterval; only onAttachedToWindow
        // reads it to resume.
        mLastEndTimestamp = System.currentTimeMillis() + seconds * 1000;
        isCanceledFlag = false;
        // Removing the old task keeps two tasks from ticking at once when setup is called
        // mid-countdown.
        if (task != null) {
            mHandler.removeCallbacks(task);
        }

        task = new CountDownTask(seconds);
        task.setListener(new MyCountDownListener(this));
        // Posted without delay, so the first tick shows the full count; setup(3) shows 3, 2, 1, 0
        // one interval apart and finishes one interval after 0.
        mHandler.post(task);
    }

    /**
     * 更新标题格式，必须包含 %d
     *
     * @param newTitle 新标题
     */
    public void updateTitleFormat(String newTitle) {
        // Empty input is ignored; unlike init, no "(%d)" is appended here, so the caller must
        // supply the placeholder.
        if (!TextUtils.isEmpty(newTitle)) {
            mCountDownTitleFormat = newTitle;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes only after a detach with a saved end time; cancelCountdown clears both.
        if (mShouldRecovery && mLastEndTimestamp != 0) {
            long timeTillEnd = mLastEndTimestamp - System.currentTimeMillis();
            // Integer division truncates: 2700 ms left gives setup(2), while 800 ms gives 0, so
            // setup only clears the timestamp; 500 ms or less is not resumed at all.
            if (timeTillEnd > 500) {
                //已经attached
                setup(Math.round(timeTillEnd / 1000L));
            }
        }
        // Reset on every attach, so a later attach without a detach in between does not restart.
        mShouldRecovery = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the run and clears ticks but keeps mLastEndTimestamp for the resume in
        // onAttachedToWindow.
        stop();
        mHandler.removeCallbacksAndMessages(null);

        mShouldRecovery = true;
    }

    /**
     * Counts leftSeconds down from the total, emitting each value once including 0, then calls
     * onFinish on the following run; it never reposts itself, since doOnCountDown does that.
     */
    private static class CountDownTask implements Runnable {

        private long leftSeconds;
        private CountDownListener mListener;

        CountDownTask(long totalSeconds) {
            this.leftSeconds = totalSeconds;
        }

        @Override
        public void run() {
            if (mListener == null) {
                return;
            }

            if (leftSeconds >= 0) {
                long value = leftSeconds;

                leftSeconds--;
                mListener.onCountdown(value);

            } else {
                mListener.onFinish();
            }
        }

        public void setListener(CountDownListener listener) {
            mListener = listener;
        }
    }

    /**
     * Holds the view weakly, so a tick left in the handler queue does not keep a discarded view
     * reachable; ticks for a collected view are dropped.
     */
    private static class MyCountDownListener implements CountDownListener {
        private WeakReference<CountDownText> mTextWeakReference;

        public MyCountDownListener(CountDownText countDownText) {
            mTextWeakReference = new WeakReference<>(countDownText);
        }

        @Override
        public void onFinish() {
            if (mTextWeakReference.get() != null) {
                mTextWeakReference.get().doFinish();
            }
        }

        @Override
        public void onCountdown(long secondsUntilFinished) {
            if (mTextWeakReference.get() != null) {
                mTextWeakReference.get().doOnCountDown(secondsUntilFinished);
            }
        }
    }

    /**
     * Implemented both by the internal tick listener and by the outer listener given to
     * setCountDownListener.
     */
    public interface CountDownListener {
        /**
         * 倒计时结束后的提醒动作。
         */
        @UiThread
        void onFinish();

        /**
         * 倒计时中的文案修改动作。
         *
         * @param secondsUntilFinished 倒计时剩余秒数。
         */
        @UiThread
        void onCountdown(long secondsUntilFinished);
    }

    public interface CountUiListener {
        /**
         * 获取倒计时文案。
         *
         * @param leftSeconds 倒计时剩余秒数。
         * @return 倒计时文案
         */
        @UiThread
        @NonNull
        CharSequence getCountText(long leftSeconds);
    }

    @Override
    public void initTheme() {
        // Uses mode 1 when the channel theme is living, otherwise 0.
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }

    @Override
    public void setThemeMode(int themeMode) {
        // Only modes 0 and 1 change the colour; any other value leaves it unchanged.
        switch (themeMode) {
            case 0:
                setTextColor(getResources().getColor(R.color.light_countdown_text_color));
                break;
            case 1:
                setTextColor(getResources().getColor(R.color.dark_countdown_text_color));
                break;
            default:
                break;
        }
    }

    /**
     * Empty defaults, so callers override only the callback they need.
     */
    public abstract static class AbsCountDownListener implements CountDownListener {

        @UiThread
        @Override
        public void onFinish() {
        }

        @UiThread
        @Override
        public void onCountdown(long secondsUntilFinished) {
        }
    }
}
