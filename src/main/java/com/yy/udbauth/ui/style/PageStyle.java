package com.yy.udbauth.ui.style;

import android.content.Context;

import java.io.Serializable;

/**
 * The look of an account screen: colours are resolved colour values; buttonBackgroundResId and
 * buttonPressedColor are drawable resource ids (0 keeps the layout's own).
 */
public class PageStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    public int backgroundColor = 0xFFFFFFFF;
    public int titlebarColor = 0xFFFFFFFF;
    public int titlebarTextColor = 0xFF000000;
    public int textColor = 0xFF333333;
    public int textStrikingColor = 0xFFFF8800;
    public int buttonBackgroundResId = 0;
    public int buttonPressedColor = 0;
    public int buttonTextColor = 0xFFFFFFFF;
    public int buttonTextDiabledColor = 0xFFCCCCCC;

    public PageStyle(Context context) {
    }
}
