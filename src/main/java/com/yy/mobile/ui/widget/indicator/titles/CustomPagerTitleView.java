/*
 * Pager title that keeps the base class's enter and leave handling and adds a weight switch: the
 * title becomes bold while its page enters and plain while it leaves.
 */
package com.yy.mobile.ui.widget.indicator.titles;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomPagerTitleView extends SimplePagerTitleView {


    public CustomPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // defaultFromStyle gives the system default family, so any custom font set on this view
        // earlier is replaced along with the weight.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
