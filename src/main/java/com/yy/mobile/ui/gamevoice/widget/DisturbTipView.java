/*
 * Channel tip bar that inflates a text and a close button. Callers set the text from a string
 * resource and show or hide the close button. initTheme picks a light or dark background depending
 * on whether the channel theme reports living.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.RelativeLayoutMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

/**
 * 频道提示框
 */
public class DisturbTipView extends RelativeLayoutMT implements ThemeAware {

    private TextView mTipTv;
    private View mCloseBtn;

    public DisturbTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DisturbTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_disturb_tip, this, true);
        mTipTv = (TextView) findViewById(R.id.disturb_tip);
        mCloseBtn = findViewById(R.id.close_disturb_tv);
        // Clicks go to a DisturbTipCloseListener, which filters them through ClickEventHook.
        mCloseBtn.setOnClickListener(new DisturbTipCloseListener(this));
    }

    @Override
    public void initTheme() {
        // A living channel theme maps to mode 1 (dark background), any other to mode 0 (light).
        int mode = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0;
        setThemeMode(mode);
    }

    @Override
    public void setThemeMode(int themeMode) {
        // Values other than 0 and 1 leave the current background unchanged.
        switch (themeMode) {
            case 0:
                setBackgroundColor(getResources().getColor(R.color.light_disturb_tip_view_bg));
                break;
            case 1:
                setBackgroundColor(getResources().getColor(R.color.dark_disturb_tip_view_bg));
                break;
            default:
                break;

        }
    }

    public void setTipText(@StringRes int resId) {
        mTipTv.setText(resId);
    }

    public void showCloseBtn(boolean isShowCloseBtn) {
        // GONE also frees the button's space in the layout.
        mCloseBtn.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
    }
}
