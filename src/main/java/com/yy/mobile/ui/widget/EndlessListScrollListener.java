/*
 * Scroll listener that notices when a list is scrolled to within visibleThreshold items of its
 * end. Once scrolling stops there, it asks an EndlessListener whether to load more and, if so,
 * shows a loading indicator and calls onLoadData. The indicator is either a footer inflated into a
 * given container or the load-more view of a StatusLayout, depending on the constructor used.
 * onLoadComplete removes it when the data has arrived. Every scroll event is also forwarded to an
 * optional parent listener.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yy.mobile.util.log.MLog;

/**
 * 描述：用于实现非ScrollListener的滑动加载更多的功能
 */
public class EndlessListScrollListener implements AbsListView.OnScrollListener {
    private ViewGroup mLoadingViewContainer;
    private View mFooter;
    private AbsListView.OnScrollListener mOnScrollListener;
    private EndlessListener mListener;
    /**
     * The number of items before the last that still count as the end. With the default of 1, the
     * second-to-last item being visible is enough.
     */
    private int visibleThreshold = 1;
    private boolean mLastItemVisible;
    private boolean mLoading = false;
    private ListView mListView;

    private StatusLayout mStatus;

    public interface EndlessListener {
        void onLoadData();

        boolean shouldLoadData();
    }

    public EndlessListScrollListener(ViewGroup loadingViewContainer, int loadingRes) {
        // In this mode the footer is inflated at once. With the StatusLayout constructor, mFooter
        // stays null and only the StatusLayout is updated.
        mLoadingViewContainer = loadingViewContainer;
        setLoadingView(loadingRes);
    }

    public EndlessListScrollListener(StatusLayout statusLayout) {
        mStatus = statusLayout;
    }

    //加载结束
    public void onLoadComplete() {
        MLog.verbose(this, "onLoadComplete");
        mLoading = false;

        if (mLoadingViewContainer != null) {
            mLoadingViewContainer.removeView(mFooter);
        }

        if(mListView != null){
            mListView.removeFooterView(mFooter);
        }

        if (mStatus != null) {
            mStatus.hideLoadMore();
        }
    }

    //开始加载
    protected void onLoading() {
        MLog.verbose(this, "onLoading");
        mLoading = true;

        // The getParent check keeps the footer from being added twice if loading starts again
        // before onLoadComplete.
        if (mLoadingViewContainer != null && mFooter.getParent() == null) {
            mLoadingViewContainer.addView(mFooter);
        }

        if(mListView != null){
            mListView.addFooterView(mFooter);
        }

        if (mStatus != null) {
            mStatus.showLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 items, 15 of them visible from position 4, and a threshold of 1, 4+15=19 >=
        // 20-1=19, so the end counts as visible. An empty list never counts.
        mLastItemVisible = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= (totalItemCount - visibleThreshold);
        // Scrolling back away from the end hides the StatusLayout's load-more view, even while a
        // load is still running.
        if(!mLastItemVisible && mStatus!=null){
            mStatus.hideLoadMore();
        }

        if (mOnScrollListener != null)
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling goes idle, so a fling toward the end triggers one load when
        // it stops rather than one per onScroll. shouldLoadData lets the listener refuse.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mListener != null && mLastItemVisible &&
                mListener.shouldLoadData() ) {
            // The indicator is shown before onLoadData runs, so a listener that calls
            // onLoadComplete synchronously removes it again.
            onLoading();
            mListener.onLoadData();
        }

        if (mOnScrollListener != null)
            mOnScrollListener.onScrollStateChanged(view, scrollState);
    }

    /**
     * Lets callers mark the end as reached without a scroll event. The next onScroll recomputes
     * the flag.
     */
    public void setLastItemVisible(boolean lastItemVisible) {
        mLastItemVisible = lastItemVisible;
    }

    public void setListener(EndlessListener listener) {
        mListener = listener;
    }

    protected void setLoadingView(int res) {
        if (mLoadingViewContainer == null) return;
        LayoutInflater inflater = (LayoutInflater) mLoadingViewContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout params from the resource are dropped,
        // and the container supplies default params when the footer is added.
        mFooter = inflater.inflate(res, null);
    }

    public void setParentOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }
}
