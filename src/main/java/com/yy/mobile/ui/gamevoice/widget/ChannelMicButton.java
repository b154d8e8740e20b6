/*
 * Microphone-state button that inflates layout_channel_mic_btn and switches its one SVGA image
 * between closed, forbidden and open states, using drawables and an animation taken from the
 * theme. The constructors call setCloseMic before any theme exists, so the first icon comes from
 * the layout. setTheme only stores the theme and redraws nothing, so one of the state setters must
 * be called after it to apply the theme.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.info.ChannelListTheme;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

public class ChannelMicButton extends LinearLayout {

    private static final String TAG = "ChannelMicButton";

    private SVGAImageView micIcon;

    private ChannelListTheme mTheme;

    public ChannelMicButton(Context context) {
        super(context);
        init(context, null);
    }

    public ChannelMicButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChannelMicButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_channel_mic_btn, this, true);
        micIcon = findViewById(R.id.mic_ic);
        setCloseMic();
    }

    public void setCloseMic() {
        // Stops any running open-mic animation before a static icon is set, so the animation does
        // not keep playing over it.
        micIcon.stopAnimation(true);
        if (mTheme != null) {
            micIcon.setImageResource(mTheme.getPartitionBgDrawable());
        }
        MLog.info(TAG, "setCloseMic");
    }

    public void setForbiddenMic() {
        micIcon.stopAnimation(true);
        if (mTheme != null) {
            // Uses the theme's getNameTextColor value as the image resource for the forbidden
            // state.
            micIcon.setImageResource(mTheme.getNameTextColor());
        }
        MLog.info(TAG, "setForbiddenMic");
    }

    public void setOpenMic() {
        // Without a theme, the open state stops nothing and shows nothing new; it only logs.
        if(mTheme != null) {
            micIcon.stopAnimation(true);
            SvgaImageViewExtKt.startPlaySVGA(micIcon, mTheme.getTitleText());
        }
        // Logs the current microphone volume read from MediaCore.
        MLog.info(TAG, "setOpenMic cur MicVolume %s", CoreManager.getCore(MediaCore.class).getMicVolume());
    }

    public void setTheme(ChannelListTheme theme) {
        mTheme = theme;
    }
}
