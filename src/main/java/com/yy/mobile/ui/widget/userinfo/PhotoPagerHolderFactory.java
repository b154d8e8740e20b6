/*
 * Pager holder factory that returns the one PagerHolder it was built with every time, so every
 * page the pager creates shares that holder and its image view.
 */
package com.yy.mobile.ui.widget.userinfo;

import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.yy.mobile.ui.widget.viewpager.PagerHolderFactory;

public final class PhotoPagerHolderFactory implements PagerHolderFactory {

    private final PhotoBackgroundView.PagerHolder holder;

    public PhotoPagerHolderFactory(PhotoBackgroundView.PagerHolder pagerHolder) {
        holder = pagerHolder;
    }

    @Override
    public final IPagerHolder createHolder() {
        return holder;
    }
}
