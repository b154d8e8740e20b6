/*
 * Shows, replaces or hides the progress dialog that the activity keeps in mProgressDialog. A null
 * message only hides it; any other message reuses the dialog, or creates it on first use, then
 * shows it with the given text and cancel listener.
 */
package com.yy.udbauth.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ShowProgressRunnable implements Runnable {
    final UdbAuthActivity activity;
    final String message;
    final DialogInterface.OnCancelListener cancelListener;

    ShowProgressRunnable(UdbAuthActivity activity, String message, DialogInterface.OnCancelListener cancelListener) {
        this.activity = activity;
        this.message = message;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        // The dialog object is kept after hiding, so a later message reuses it.
        if (message == null) {
            if (activity.mProgressDialog != null && activity.mProgressDialog.isShowing()) {
                activity.mProgressDialog.dismiss();
            }
        } else {
            if (activity.mProgressDialog == null) {
                // still null, create
                activity.mProgressDialog = new ProgressDialog(activity);
            } else if (activity.mProgressDialog.isShowing()) {
                activity.mProgressDialog.dismiss();
            }
            activity.mProgressDialog.setMessage(message);
            activity.mProgressDialog.setCanceledOnTouchOutside(false);
            // Back press can cancel and fire cancelListener, but taps outside the dialog cannot.
            activity.mProgressDialog.setCancelable(true);
            activity.mProgressDialog.setOnCancelListener(cancelListener);
            activity.mProgressDialog.show();
        }
    }
}
