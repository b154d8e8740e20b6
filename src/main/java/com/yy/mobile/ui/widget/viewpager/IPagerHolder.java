/*
 * Builds a page child view once, then binds an entry into it.
 */
package com.yy.mobile.ui.widget.viewpager;

import android.content.Context;
import android.view.View;

public interface IPagerHolder<T> {

    View createView(Context context);

    void applyView(Context content, int position, T entry);
}
