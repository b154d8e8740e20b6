/*
 * Puts a temporary ImageView, tagged with the mic shared-element transition name, into the content
 * view of the visible Activity at a given screen position. removeTransitionView later finds it by
 * its fixed id and takes it out. Before Lollipop, or when no Activity is visible, nothing is added
 * and null is returned.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.util.log.MLog;

public class StartRoomAnimHelper {
    private static final String TAG = StartRoomAnimHelper.class.getSimpleName();

    /**
     * Shared buffer for the root view's screen location, overwritten on each call.
     */
    private static int[] rootViewPos = new int[2];

    private static View injectTransitionView(Activity activity, Drawable imageDrawable, int posX, int posY) {
        MLog.debug(TAG, "injectTransitionView act:%s pos:%d,%d", activity, posX, posY);
        // setTransitionName needs API 21, which is why older versions return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }

        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        ImageView transitionImg = new ImageView(activity);
        transitionImg.setId(R.id.mini_transition_mic);
        transitionImg.setTransitionName(activity.getString(R.string.transition_name_micview));

        if (imageDrawable != null) {
            transitionImg.setImageDrawable(imageDrawable);
        }

        // The image is a square, sized by the mini voice ball width dimension.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.mini_voice_ball_width);
        rootView.getLocationOnScreen(rootViewPos);
        MLog.debug(TAG, "rootView getLocationOnScreen %d,%d", rootViewPos[0], rootViewPos[1]);

        int x = posX;
        // Converts screen Y to a content-relative margin. For example, posY 300 with the content
        // top at 75 gives topMargin 225; X is used unchanged.
        int y = posY - rootViewPos[1];
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.TOP;
        lp.leftMargin = x;
        lp.topMargin = y;
        rootView.addView(transitionImg, lp);

        return transitionImg;
    }

    public static View prepareTransitionView(final Drawable imageDrawable, final int posX, final int posY) {
        Activity activity = GarvaToApp.getCurrentVisibleActivity();
        if (activity == null) {
            return null;
        }

        return injectTransitionView(activity, imageDrawable, posX, posY);
    }

    /**
     * Removes the first view with the transition id, if one is found; otherwise it does nothing.
     */
    public static void removeTransitionView(Activity activity) {
        MLog.debug(TAG, "removeTransitionView act:%s", activity);

        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        final View transitionImg = rootView.findViewById(R.id.mini_transition_mic);
        if (transitionImg != null) {
            rootView.removeView(transitionImg);
        }
    }
}
