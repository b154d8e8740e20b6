package com.yy.mobile.ui.common;

import android.view.View;

/**
 * A fragment that shows a page status (loading, no data, error) and may offer a retry.
 */
public interface IStatusFragment {
    void setListener(View.OnClickListener listener);
}
