/*
 * Supplies the black variant of ChannelRecTheme: a black mic seat drawable, a fully transparent
 * background, and white button text at alpha 0x88, a little over half opaque.
 */
package com.garvato.business.channel.micseat;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelRecTheme;
import com.ixnofen.R;

public class BlackMicSeatStyle implements ChannelRecTheme {
    @Override
    public int getBgDrawable() {
        return R.drawable.level_show_mic_seat_black;
    }

    @Override
    public int getBgColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getButtonTextColor() {
        return Color.parseColor("#88ffffff");
    }
}
