package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yy.mobile.ui.utils.AlphaMaskBgManager;

/**
 * A popup tied to an anchor view. Subclasses set the content view, then show it below the anchor
 * (showDropDown) or at a place of their choosing (showAtLocation, or window directly after
 * preShow). It closes on a touch outside.
 */
public class CustomPopupWindow {
    protected final View anchor;
    protected final PopupWindow window;
    private View root;
    private Drawable background = null;
    private AlphaMaskBgManager alphaMaskBgManager;
    private PopupWindow.OnDismissListener onDismissListener;

    public CustomPopupWindow(View anchor) {
        this.anchor = anchor;
        this.window = new PopupWindow(anchor.getContext());
        this.window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (alphaMaskBgManager != null) {
                    alphaMaskBgManager.removeMaskBgView();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public Context getContext() {
        return anchor.getContext();
    }

    /** Called before the popup shows; subclasses may override. */
    protected void onShow() {
    }

    protected void preShow() {
        if (root == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onShow();
        window.setBackgroundDrawable(background == null ? new ColorDrawable(0) : background);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(root);
    }

    public void setBackgroundDrawable(Drawable background) {
        this.background = background;
    }

    public void setContentView(View root) {
        this.root = root;
        window.setContentView(root);
    }

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void showDropDown() {
        showDropDown(0, 0);
    }

    public void showDropDown(int xOffset, int yOffset) {
        preShow();
        window.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        window.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** The dimming mask behind the popup; it is taken off again when the popup is dismissed. */
    public AlphaMaskBgManager getAlphaMaskBgManager() {
        if (alphaMaskBgManager == null) {
            alphaMaskBgManager = new AlphaMaskBgManager(getContext());
        }
        return alphaMaskBgManager;
    }

    public void dismiss() {
        window.dismiss();
        if (alphaMaskBgManager != null) {
            alphaMaskBgManager.removeMaskBgView();
        }
    }
}
