package com.yy.udbauth.ui.tools;

import android.content.Context;
import android.util.TypedValue;

/** Display helpers bound to the application context. */
public class UiToolkit {
    private final Context context;

    public UiToolkit(Context context) {
        this.context = context.getApplicationContext();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
