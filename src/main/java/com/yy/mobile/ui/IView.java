/*
 * Minimal view contract: supply a context and show a loading state.
 */
package com.yy.mobile.ui;

import android.content.Context;

public interface IView {

    Context getContext();

    void showLoading();

}
