/*
 * A gift label that recolours its text for a light or dark theme, with initTheme turning the
 * channel theme's living flag into 1 or 0.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.AppCompatTextViewMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

public class GiftTextView extends AppCompatTextViewMT implements ThemeAware {

    public GiftTextView(Context context) {
        this(context, null);
    }

    public GiftTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftTextView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }

    @Override
    public void initTheme() {
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }

    @Override
    public void setThemeMode(int themeId) {
        // Values other than 0 and 1 match no case, so the text keeps whatever colour it had.
        switch (themeId) {
            case 0:
                // 0 is what initTheme passes when the channel theme is not living.
                this.setTextColor(getResources().getColor(R.color.light_gift_text_color));
                break;
            case 1:
                this.setTextColor(getResources().getColor(R.color.dark_gift_text_color));
                break;
        }
    }
}
