/*
 * A gift-list label that restyles its text colour, background, leading trophy icon and elevation
 * for a light or dark theme, with the theme taken from the channel configuration by initTheme.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.AppCompatTextViewMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

public class GiftListTextView extends AppCompatTextViewMT implements ThemeAware {

    public GiftListTextView(Context context) {
        this(context, null);
    }

    public GiftListTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftListTextView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }

    @Override
    public void initTheme() {
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }

    @Override
    public void setThemeMode(int themeId) {
        // Only 0 gives the light look; default falls through into case 1, so 1 and every other
        // value give the dark look.
        switch (themeId) {
            case 0:
                this.setTextColor(getResources().getColor(R.color.light_gift_list_text_color));
                setBackground(getResources().getDrawable(R.drawable.shape_gift_list_bg_light));
                Drawable trophyIconLight = getResources().getDrawable(R.mipmap.badge_trophy_light);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set here
                // to its minimum size; without this the icon would have empty bounds and not show.
                trophyIconLight.setBounds(0, 0, trophyIconLight.getMinimumWidth(), trophyIconLight.getMinimumHeight());
                this.setCompoundDrawables(trophyIconLight, null, null, null);
                // Elevation is in pixels: 10 lifts the light label with a shadow, while the dark
                // branch resets it to 0 so switching back removes it.
                this.setElevation(10);
                break;
            default:
            case 1:
                this.setTextColor(getResources().getColor(R.color.dark_gift_list_text_color));
                setBackground(getResources().getDrawable(R.drawable.shape_gift_list_bg_dark));
                Drawable trophyIconDark = getResources().getDrawable(R.drawable.badge_trophy_dark);
                trophyIconDark.setBounds(0, 0, trophyIconDark.getMinimumWidth(), trophyIconDark.getMinimumHeight());
                this.setCompoundDrawables(trophyIconDark, null, null, null);
                this.setElevation(0);
                break;
        }
    }
}
