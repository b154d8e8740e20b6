package com.yy.mobile.ui.widget.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A progress dialog for an operation that waits on a reply: it shows a message and hides itself
 * when the timeout runs out, unless hideProcessProgress came first.
 */
public class TimeOutProgressDialog {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeoutTask = this::hideProcessProgress;
    private String mMessage;
    private long mTimeout;
    private ProgressDialog mDialog;

    public TimeOutProgressDialog(Context context) {
        this(context, "", 0);
    }

    public TimeOutProgressDialog(Context context, String message, long timeout) {
        mContext = context;
        mMessage = message;
        mTimeout = timeout;
    }

    /** Shows the message and timeout given at construction. */
    public void showProcessProgress() {
        showProcessProgress(mMessage, mTimeout);
    }

    /** Shows the message; a timeout of 0 or less keeps it until hideProcessProgress. */
    public void showProcessProgress(String message, long timeout) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mMessage = message;
        mTimeout = timeout;
        mHandler.removeCallbacks(mTimeoutTask);
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        if (timeout > 0) {
            mHandler.postDelayed(mTimeoutTask, timeout);
        }
    }

    /** As showProcessProgress(message, timeout), and lets back (not a touch outside) close it when cancelable. */
    public void showProcessProgress(String message, long timeout, boolean cancelable) {
        showProcessProgress(message, timeout);
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void hideProcessProgress() {
        mHandler.removeCallbacks(mTimeoutTask);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
