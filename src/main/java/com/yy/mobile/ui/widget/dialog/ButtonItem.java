package com.yy.mobile.ui.widget.dialog;

import android.graphics.Bitmap;

import com.almefen.zhuiyin.R;

/**
 * One row of a popup dialog: its text, its type, its layout and what a click on it does.
 */
public class ButtonItem {
    public String mText;
    public int mType;
    public OnClickListener mClickListener;
    /** Layout of the row; it holds a TextView with id tv_text. */
    public int resourceID = R.layout.layout_popup_button_item;
    public int drawableLeftResId;
    public Bitmap drawableLeftBitmap;
    /** Text colour of the row; 0 keeps the layout's colour. */
    public int textColor;

    public ButtonItem(String text, OnClickListener clickListener) {
        this(text, 0, clickListener);
    }

    public ButtonItem(String text, int type, OnClickListener clickListener) {
        mText = text;
        mType = type;
        mClickListener = clickListener;
    }

    public void setDrawableLeftResId(int resId) {
        drawableLeftResId = resId;
    }

    public void setDrawableLeftBitmap(Bitmap bitmap) {
        drawableLeftBitmap = bitmap;
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setColor(int color) {
        textColor = color;
    }

    public interface OnClickListener {
        void onClick();
    }
}
