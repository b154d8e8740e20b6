package com.yy.udbauth.ui.tools;

import android.app.Dialog;

/** The loading dialog shown over the account screens, if any. */
public class LoadingHelper {
    private static Dialog sDialog;

    public static synchronized void show(Dialog dialog) {
        dismiss();
        sDialog = dialog;
        dialog.show();
    }

    public static synchronized void dismiss() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
