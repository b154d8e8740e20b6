/*
 * An empty-seat image that shows the boss empty-seat background on every theme change.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.almefen.zhuiyin.R;

public class EmptyBossSeatImageView extends EmptySeatImageView{

    public EmptyBossSeatImageView(Context context) {
        super(context);
    }

    public EmptyBossSeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyBossSeatImageView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }

    /**
     * Skips the parent's bookkeeping: themeId stays at its default 0, so a later setSeatStyle call
     * picks light variants.
     */
    @Override
    public void setThemeMode(int themeId) {
        this.setBackgroundResource(R.mipmap.bg_boss_seat_empty);
    }
}
