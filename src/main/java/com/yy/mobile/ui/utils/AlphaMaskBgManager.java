package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Dims the screen behind a bottom dialog: addMaskBgView lays a view of the given colour over the
 * activity's content, removeMaskBgView takes it away again.
 */
public class AlphaMaskBgManager {
    private final Context mContext;
    private View mMaskView;

    public AlphaMaskBgManager(Context context) {
        mContext = context;
    }

    public void addMaskBgView(int colorRes) {
        Activity activity = findActivity(mContext);
        if (activity == null || mMaskView != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        mMaskView = new View(activity);
        mMaskView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        content.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeMaskBgView() {
        if (mMaskView != null && mMaskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        }
        mMaskView = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
