/*
 * Base fragment for pager pages that delays loading until the page is both visible and has its
 * view built, then calls lazyLoadData at most once. setUserVisibleHint and onActivityCreated can
 * arrive in either order, so each one checks the other's flag. Whichever call first finds both
 * true sets isFirstVisible and loads. onSelected and onUnSelected record in isSelected whether
 * this page is the current one.
 */
package com.yy.mobile.ui.widget.pager;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yy.mobile.ui.BaseFragment;

public class PagerFragment extends BaseFragment implements IPagerPosition {
    public boolean isSelected = false;
    /**
     * isFirstVisible guards the one-time load and is never reset, so later changes in visibility
     * do not load again.
     */
    private boolean isFirstVisible = false, isFragmentVisible, isViewCreated;
    private int mPos = -1;

    protected void initGesture() {

    }

    public void lazyLoadData() {
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.isViewCreated = true;
        // Load once, the first time the view exists while the fragment is visible
        if (this.isFragmentVisible && !this.isFirstVisible) {
            this.isFirstVisible = true;
            lazyLoadData();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onPageScrollComplete(int i) {
    }

    public void onRestore() {
    }

    public void onSelected(int i) {
        this.isSelected = true;
    }

    public void onUnSelected(int i) {
        this.isSelected = false;
    }

    public void refresh() {
    }

    public void setPosition(int i) {
        this.mPos = i;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser && this.isViewCreated && !this.isFirstVisible) {
            this.isFirstVisible = true;
            lazyLoadData();
        }
    }
}
