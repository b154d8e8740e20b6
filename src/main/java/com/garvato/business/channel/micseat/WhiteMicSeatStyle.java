/*
 * Supplies the white variant of ChannelRecTheme: a white mic seat drawable, a fully transparent
 * background, and gray (#666666) button text at the same 0x88 alpha as the black style.
 */
package com.garvato.business.channel.micseat;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelRecTheme;
import com.ixnofen.R;

public class WhiteMicSeatStyle implements ChannelRecTheme {

    @Override
    public int getBgDrawable() {
        return R.drawable.level_show_mic_seat_white;
    }

    @Override
    public int getBgColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getButtonTextColor() {
        return Color.parseColor("#88666666");
    }
}
