package com.yy.mobile.ui.gamevoice.miniyy.base;

/**
 * What a mini-window page shows around its content: loading/error status, the calling bar, the
 * header (title, icons) and toasts. Pages without a header keep the header setters as no-ops.
 */
public interface IMiniBaseView {

    void showLoading();

    void showError();

    void hideStatus();

    void showCalling();

    void hideCalling();

    void hideHead();

    void hideRightIcon();

    void setTitleGravity(int gravity);

    void toast(String text);

    default void setTitle(CharSequence title) {
    }

    default void setTitle(int titleId) {
    }

    default void setLeftIcon(int drawable) {
    }

    default void setRightIcon(int drawable) {
    }
}
