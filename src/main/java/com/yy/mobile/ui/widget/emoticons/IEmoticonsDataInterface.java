package com.yy.mobile.ui.widget.emoticons;

import android.graphics.Bitmap;

/**
 * One emoticon of the grid: its picture and the alpha it is drawn with.
 */
public interface IEmoticonsDataInterface {
    Bitmap getBitmap();

    int getAlphaValue();
}
