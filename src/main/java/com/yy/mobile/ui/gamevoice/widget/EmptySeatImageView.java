/*
 * Chooses an empty mic seat's background from two values, a seat style and a theme value, which
 * can change independently. setSeatStyle and setThemeMode each store their own value and then
 * redraw through setSeatStyle, so calls can come in either order and the last call shows both
 * current values. initTheme seeds the theme from the channel configuration.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.AppCompatImageViewMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

/**
 * @Description: 空麦位的背景资源（Theme）
 */

public class EmptySeatImageView extends AppCompatImageViewMT implements ThemeAware {

    // 普通麦位空闲样式
    public static final int STYLE_COMMON = 0;

    public static final int STYLE_MIC = 1;

    public static final int STYLE_BOSS = 2;

    /**
     * The three amuse styles map both theme branches to one image, so the theme value has no
     * visible effect on them.
     */
    public static final int STYLE_AMUSE_EMPTY = 3;

    public static final int STYLE_AMUSE_EMPTY_LOCK = 4;

    public static final int STYLE_AMUSE_EMPTY_BOSS = 5;

    /**
     * 1 means dark, 0 light, matching the value initTheme passes from channelTheme.isLiving().
     */
    private int themeId;
    /**
     * Starts at 0, which is STYLE_COMMON, so a theme change before any setSeatStyle call draws the
     * common empty seat.
     */
    private int seatStyle;

    public EmptySeatImageView(Context context) {
        this(context, null);
    }

    public EmptySeatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptySeatImageView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }

    @Override
    public void initTheme() {
        // A living channel theme maps to 1 and anything else to 0.
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }

    /**
     * 麦位样式
     */
    public void setSeatStyle(int style){
        // Stored even for unknown styles so that setThemeMode can redraw with it; an unknown value
        // hits default and leaves the current background in place.
        seatStyle = style;

        switch (style){
            case STYLE_BOSS:
                // Only themeId 1 selects the dark image; 0 or any other value selects the white
                // one.
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_boss_seat_empty :
                        R.mipmap.bg_boss_seat_empty_white);
                break;
            case STYLE_MIC:
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_amuse_empty_seat :
                        R.mipmap.bg_seat_empty_white);
                break;
            case STYLE_COMMON:
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_amuse_empty_seat :
                        R.mipmap.bg_common_seat_empty_white);
                break;
            case STYLE_AMUSE_EMPTY:
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_amuse_empty_seat :
                        R.mipmap.bg_amuse_empty_seat);
                break;
            case STYLE_AMUSE_EMPTY_LOCK:
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_amuse_empty_seat_locked :
                        R.mipmap.bg_amuse_empty_seat_locked);
                break;
            case STYLE_AMUSE_EMPTY_BOSS:
                setBackgroundResource(themeId == 1 ?
                        R.mipmap.bg_amuse_boss_seat_empty :
                        R.mipmap.bg_amuse_boss_seat_empty);
                break;
            default:
                break;
        }

    }

    @Override
    public void setThemeMode(int themeId) {
        // Must be assigned before setSeatStyle runs, since that method reads themeId to choose
        // between the two images.
        this.themeId = themeId;
        setSeatStyle(seatStyle);

    }
}
