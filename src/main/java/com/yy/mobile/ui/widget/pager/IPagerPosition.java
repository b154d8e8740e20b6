package com.yy.mobile.ui.widget.pager;

/**
 * A page of a ViewPager that is told its position and when it is selected, unselected or
 * scrolled to. PagerFragment implements it.
 */
public interface IPagerPosition {

    void setPosition(int position);

    void onSelected(int position);

    void onUnSelected(int position);

    void onPageScrollComplete(int position);
}
