/*
 * Supplies a new IPagerHolder each time a page child is needed.
 */
package com.yy.mobile.ui.widget.viewpager;

public interface PagerHolderFactory<T> {

    IPagerHolder<T> createHolder();
}
