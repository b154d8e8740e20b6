/*
 * Colours a divider line to match the channel theme. initTheme maps whether the configured channel
 * theme is living to mode 1, otherwise mode 0, and setThemeMode applies the dark or light line
 * colour for that mode.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.ThemeAware;
import com.garvato.common.view.multithemewidgets.ViewMT;

public class ChannelLineView extends ViewMT implements ThemeAware {


    public ChannelLineView(Context context) {
        super(context);
    }

    public ChannelLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initTheme() {
        // Reads the theme from the channel config on each call, so calling it again picks up a
        // changed theme.
        int value = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0;
        setThemeMode(value);
    }

    @Override
    public void setThemeMode(int mode) {
        // Any mode other than 0 or 1 leaves the current background unchanged.
        switch (mode) {
            case 0:
                setBackgroundColor(getResources().getColor(R.color.light_channel_line_color));
                break;
            case 1:
                setBackgroundColor(getResources().getColor(R.color.dark_channel_line_color));
                break;
        }
    }
}
