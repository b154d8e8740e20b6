/*
 * Classic footer that, after a load finishes, clears its title on success or shows the failure
 * text.
 */
package com.yy.mobile.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 刷新结束时：成功则清空标题文字，失败则显示失败文字
 */
public class CustomFooter extends ClassicsFooter{
    public CustomFooter(Context context) {
        super(context);
    }

    public CustomFooter(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // With no more data the title is left as the parent set it and 0 is returned, so no finish
        // delay is applied.
        if (!mNoMoreData) {
            mTitleText.setText(success ? "" : mTextFailed);
            return mFinishDuration;
        }
        return 0;

    }
}
