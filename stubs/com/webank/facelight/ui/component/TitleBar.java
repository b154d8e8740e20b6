package com.webank.facelight.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.cloud2.R;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the title bar of its pages. */
public class TitleBar extends LinearLayout {
    public interface ClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.wbcf_title_bar_layout, this, true);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.wbcf_bar_title)).setText(title);
    }

    public void setClickListener(final ClickListener listener) {
        findViewById(R.id.wbcf_left_button).setOnClickListener(v -> listener.onLeftClick());
        findViewById(R.id.wbcf_right_button).setOnClickListener(v -> listener.onRightClick());
    }
}
