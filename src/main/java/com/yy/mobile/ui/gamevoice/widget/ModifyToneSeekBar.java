package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The tone slider of the voice panels: it shows the saved tone level and is usable only while the
 * audio tone can be changed.
 */
public class ModifyToneSeekBar extends AppCompatSeekBar {

    public ModifyToneSeekBar(Context context) {
        super(context);
    }

    public ModifyToneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyToneSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToneLevel(int level) {
        setProgress(level);
    }

    public void setAudioToneEnable(boolean enable) {
        setEnabled(enable);
    }
}
