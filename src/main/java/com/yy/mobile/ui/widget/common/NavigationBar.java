/*
 * Inflates a title-bar layout into this ConstraintLayout, looks up its icon slots, title and
 * description text and center area once, and exposes setters that change text, icons and click
 * handlers on those cached views. Each icon setter takes the resource id from a NavigationBarIcon
 * and attaches the listener to one slot. Construction gives the first left slot a back icon that
 * closes the host Activity; calling setLeft later replaces both.
 */
package com.yy.mobile.ui.widget.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almefen.zhuiyin.R;

public class NavigationBar extends ConstraintLayout {
    private ImageView left1;
    private ImageView left2;
    private ImageView right1;
    private ImageView right2;
    private TextView tvTitle;
    private TextView tvDesc;
    private LinearLayout llCenter;

    public NavigationBar(Context context) {
        super(context);
        init();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Passing true attaches the inflated children under this view, so the findViewById lookups
        // that follow can find them; the inflate must come first.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_navigation_bar, this, true);
        left1 = findViewById(R.id.left1_btn);
        left2 = findViewById(R.id.left2_btn);
        right1 = findViewById(R.id.right1_btn);
        right2 = findViewById(R.id.right2_btn);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        llCenter = findViewById(R.id.ll_center);

        // With any Context that is not itself an Activity, such as a wrapper around one, this
        // default click does nothing.
        setLeft(NavigationBarIcon.BACK, v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String value) {
        tvTitle.setText(value);
    }

    public void setDesc(String value) {
        tvDesc.setText(value);
    }

    /**
     * Overwrites the default back icon and finish action that init sets on this slot.
     */
    public void setLeft(NavigationBarIcon left, OnClickListener listener) {
        left1.setImageResource(left.getResId());
        left1.setOnClickListener(listener);
    }

    public void setRight(NavigationBarIcon right, OnClickListener listener) {
        right1.setImageResource(right.getResId());
        right1.setOnClickListener(listener);
    }

    public void setRight2(NavigationBarIcon right, OnClickListener listener) {
        right2.setImageResource(right.getResId());
        right2.setOnClickListener(listener);
    }

    public void setLeft2(NavigationBarIcon left, OnClickListener listener) {
        left2.setImageResource(left.getResId());
        left2.setOnClickListener(listener);
    }

    /**
     * Only attaches a listener to the center container; its content stays unchanged.
     */
    public void setCenterAction(OnClickListener listener) {
        llCenter.setOnClickListener(listener);
    }

}
