package com.yy.mobile.ui;

import android.view.View;

/**
 * The data states a screen shows in its status area (loading, no data, reload, network error, not
 * logged in) and the paging states of a list (loading more, page error). BaseActivity and
 * BaseFragment implement it. An icon or text resource of 0 means the default one.
 */
public interface IDataStatus {

    View.OnClickListener getLoadListener();

    View.OnClickListener getLoadMoreListener();

    View.OnClickListener getNoMobileLiveDataListener();

    void showLoading();

    void showLoading(View container);

    void showLoading(int iconRes, int textRes);

    void showLoading(View container, int iconRes, int textRes);

    void hideStatus();

    void showNoData();

    void showNoData(int iconRes, int textRes);

    void showNoData(View container, int iconRes, int textRes);

    void showNoData(int iconRes, CharSequence text);

    void showNoData(View container, int iconRes, CharSequence text);

    void showReload();

    void showReload(int iconRes, int textRes);

    void showReload(View container, int iconRes, int textRes);

    void showPageLoading();

    void showPageError(int errRes);

    void showPageError(View container, int errRes);

    void showNetworkErr();

    void showNoLogin();
}
