/*
 * Channel title text whose colour follows the channel theme. initTheme reads channelTheme.isLiving
 * from the channel config and maps it to theme mode 1 when living or 0 otherwise. setThemeMode
 * shows grey text for mode 0 and white for any other mode, so values other than 0 and 1 also give
 * white.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.AppCompatTextViewMT;

public class ChannelTitleTextView extends AppCompatTextViewMT {
    public ChannelTitleTextView(Context context) {
        super(context);
    }

    public ChannelTitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelTitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initTheme() {
        boolean visibility = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving();
        setThemeMode(visibility ? 1 : 0);
    }

    @Override
    public void setThemeMode(int themeMode) {
        if (themeMode == 0) {
            setTextColor(Color.parseColor("#666666"));
        } else {
            setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
