/*
 * ViewPager that changes how it asks a nested ViewPager whether it can scroll. For another
 * ViewPager on SDK levels below HONEYCOMB, the answer comes from the child's page position and the
 * swipe direction; every other case goes to the superclass.
 */
package com.yy.mobile.ui.shenqu;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.util.log.MLog;

/**
 * 处理嵌套 ViewPager 的滑动判断
 */
public class NewTabViewPager extends FixedTouchViewPager {

    public static ViewPager mParentPager;

    public NewTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        try {
            if (v == this || !(v instanceof ViewPager) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                return super.canScroll(v, checkV, dx, x, y);
            }
            int index = ((ViewPager) v).getCurrentItem();
            int count = ((ViewPager) v).getAdapter().getCount();
            // Example: a child on page 0 of 3 with dx 10 returns false, so this pager takes the
            // swipe, while dx -10 returns true.
            return (index != count - 1 || dx >= 0) && (index != 0 || dx <= 0);
        } catch (Exception e) {
            MLog.error("NewTabViewPager", "canScroll : %s", e);
        }
        // Reached only when an exception, such as a null adapter, was logged; it is reported as
        // not scrollable.
        return false;
    }
}
