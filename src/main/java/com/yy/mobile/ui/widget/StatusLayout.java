package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;

/**
 * A list container whose child with id loading_more is the paging footer: shown while the next
 * page loads, hidden when it is done, and turned into a tappable error line when it fails.
 */
public class StatusLayout extends LinearLayout {

    public StatusLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private View loadMoreView() {
        return findViewById(R.id.loading_more);
    }

    public void showLoadMore() {
        View loadMore = loadMoreView();
        if (loadMore == null) {
            return;
        }
        loadMore.setOnClickListener(null);
        loadMore.setClickable(false);
        if (loadMore instanceof TextView) {
            ((TextView) loadMore).setText(R.string.str_loading_more);
        }
        loadMore.setVisibility(VISIBLE);
    }

    public void hideLoadMore() {
        View loadMore = loadMoreView();
        if (loadMore != null) {
            loadMore.setVisibility(GONE);
        }
    }

    /**
     * Shows the error text errRes (a default text when 0) on the footer; a tap runs listener.
     */
    public void showErrorPage(int errRes, OnClickListener listener) {
        View loadMore = loadMoreView();
        if (loadMore == null) {
            return;
        }
        if (loadMore instanceof TextView) {
            ((TextView) loadMore).setText(errRes > 0 ? errRes : R.string.str_load_more_error);
        }
        loadMore.setOnClickListener(listener);
        loadMore.setVisibility(VISIBLE);
    }
}
