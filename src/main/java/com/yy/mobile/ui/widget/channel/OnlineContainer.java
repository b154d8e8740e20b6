/*
 * Frame layout whose background follows the channel theme. initTheme reads the current channel
 * config and maps a living theme to mode 1 and anything else to mode 0. setThemeMode then picks
 * the background for that mode.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.FrameLayoutMT;

public class OnlineContainer extends FrameLayoutMT {

    public OnlineContainer(Context context) {
        super(context);
    }

    public OnlineContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initTheme() {
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }


    @Override
    public void setThemeMode(int model) {
        // Only 0 selects the light background; every other value, including 1, uses the regular
        // rounded shape.
        if (model == 0) {
            setBackgroundResource(R.drawable.bg_round_shape_light);
        } else {
            setBackgroundResource(R.drawable.bg_round_shape);
        }
    }
}
