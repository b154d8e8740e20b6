/*
 * Builds a horizontal title bar in code: a back label on the left, a centered title and a bold
 * label on the right, spanning the full width at a fixed height of 50 dp converted to pixels.
 * Callers reach the three TextViews through the getters.
 */
package com.yy.android;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTitleLayout extends LinearLayout {
    private TextView btnBack;
    private TextView tvTitle;
    private TextView btnRight;

    public MyTitleLayout(Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        int titleHeight = com.mob.tools.utils.ResHelper.dipToPx(this.getContext(), 50);
        // The bar spans the full width at a fixed height.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight));
        this.btnBack = new TextView(context);
        this.btnBack.setTextSize(20.0F);
        // The back label has fixed Chinese text meaning cancel, while the title and right label
        // start empty.
        this.btnBack.setText("取消");
        this.btnBack.setGravity(Gravity.LEFT);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weights 3, 1 and 3 split the width left after each child's wrap-content size: with 70 px
        // spare, each side label gets 30 px more and the title 10 px.
        layoutParams.weight = 3.0F;
        this.addView(this.btnBack, layoutParams);
        this.tvTitle = new TextView(context);
        // The title is larger than the two side labels, at 23 against 20.
        this.tvTitle.setTextSize(23.0F);
        this.tvTitle.setGravity(Gravity.CENTER);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0F;
        this.addView(this.tvTitle, layoutParams);
        this.btnRight = new TextView(context);
        this.btnRight.setTextSize(20.0F);
        this.btnRight.setGravity(Gravity.RIGHT);
        this.btnRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 3.0F;
        this.addView(this.btnRight, layoutParams);
    }

    public TextView getBtnBack() {
        return this.btnBack;
    }

    public TextView getBtnRight() {
        return this.btnRight;
    }

    public TextView getTvTitle() {
        return this.tvTitle;
    }
}
