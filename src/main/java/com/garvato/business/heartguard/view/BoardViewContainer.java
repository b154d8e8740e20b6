/*
 * FrameLayout that can hide itself and tell one registered listener; only hide() fires the
 * callback, so calling setVisibility directly does not notify anyone.
 */
package com.garvato.business.heartguard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BoardViewContainer extends FrameLayout {

    private OnHideListener callback;

    public BoardViewContainer(Context context) {
        super(context);
    }

    public BoardViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(View.GONE);

        OnHideListener cb = callback;
        if (cb != null) {
            cb.onHide();
        }
    }

    /**
     * Holds a single listener: a later call replaces it, and passing null stops notifications.
     */
    public void setVisibilityChangeCallBack(OnHideListener listener) {
        callback = listener;
    }

    public interface OnHideListener {
        void onHide();
    }
}
