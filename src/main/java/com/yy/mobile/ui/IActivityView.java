package com.yy.mobile.ui;

import android.content.Intent;
import android.view.View;

/**
 * 用于Activity显示和展示的高级功能接口。
 */
public interface IActivityView extends IView {

    /**
     * @return true means can perform operation; false means activity is invalid.
     */
    boolean checkActivityValid();

    /**
     * The int overload takes a string resource id.
     */
    void toast(int resId);

    void toast(String strToast);

    Intent getIntent();

    View getCurrentFocus();

    /**
     * The result is delivered to the caller when finish() runs.
     */
    void setResult(int result, Intent intent);

    void finish();

}
