/*
 * Turns raw touches on a hold-to-talk view into OnTouchVoiceAction callbacks. isOut tracks whether
 * the finger has left the view's area, widened vertically by yTolerance, so that leaving and
 * re-entering each fire once per crossing.
 */
package com.yy.mobile.ui.widget.chat;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class OnTouchVoiceListener implements View.OnTouchListener {

    private OnTouchVoiceAction mListener;
    private boolean isOut;
    private float yTolerance;

    public OnTouchVoiceListener(float yTolerance, OnTouchVoiceAction listener) {
        this.yTolerance = yTolerance;
        this.mListener = listener;
    }

    /**
     * Compares screen coordinates on both sides, so the test holds even when the view is scrolled
     * or nested.
     */
    private boolean eventInView( View v, MotionEvent event,int xTolerance,int yTolerance){

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = (int)event.getRawX();
        int y = (int)event.getRawY();

        Rect rect = new Rect(location[0] - xTolerance,location[1] - yTolerance,location[0] + v.getWidth() + xTolerance,location[1] + v.getHeight() + yTolerance);
        if(rect.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (mListener == null) {
            return false;
        }


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下
            isOut = false;
            mListener.onPressDown();
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // onLoosen gets isOut, which is true only when the last move left the area;
            // ACTION_CANCEL is reported the same way as a release.
            mListener.onLoosen(isOut);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (eventInView(v, event, 0, (int) yTolerance)) {
                if (isOut) {
                    mListener.onMoveIn();
                }
                isOut = false;
            } else {
                if (!isOut) {
                    mListener.onMoveOut();
                }
                isOut = true;
            }
        }
        // Never consumes the event, so the view's own onTouchEvent still runs; later MOVE and UP
        // events reach this listener only if that handling claims the gesture, for example because
        // the view is clickable.
        return false;
    }
}
