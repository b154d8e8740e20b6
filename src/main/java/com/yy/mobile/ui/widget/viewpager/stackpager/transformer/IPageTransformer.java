/*
 * Callback that lets a stacked pager style each page from its offset.
 */
package com.yy.mobile.ui.widget.viewpager.stackpager.transformer;

import android.view.View;

public interface IPageTransformer {
    void transformPage(View page, float position, boolean reverse);
}
