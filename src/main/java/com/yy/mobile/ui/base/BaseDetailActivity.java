/*
 * Base screen for detail pages. onCreate builds a shared frame with a title bar and a content
 * container, creates the subclass presenter and registers it as a lifecycle observer, then
 * inflates the subclass layout into the container and hands it to initViews. Subclasses supply the
 * layout, presenter, title bar setup and optional data binding through hooks that onCreate calls
 * in a fixed order.
 */
package com.yy.mobile.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.base.mvp.IBasePresenter;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;

/**
 * <p>详情页 父类</p>  
 */
public abstract class BaseDetailActivity<T extends IBasePresenter> extends BaseActivity {
    private SimpleTitleBar mTitleBar;
    private FrameLayout    mDetailContainer;
    public T mPresenter;
    private ViewDataBinding mViewDataBinding;
    private TimeOutProgressDialog timeOutProgressDialog;

    private void initDefaultTitle() {
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
    }

    /**
     * 初始化titleBar
     */
    public abstract void initTitleBar(SimpleTitleBar titleBar);

    public FrameLayout getDetailContainer() {
        return mDetailContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_detail_frame);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mDetailContainer = (FrameLayout) findViewById(R.id.fl_detail_content);

        // Empties the container so it holds only the content added below.
        mDetailContainer.removeAllViews();
        // The presenter is created before initViews runs, so subclasses can use mPresenter there;
        // a null presenter is simply not observed.
        mPresenter = createPresenter();
        if (mPresenter != null)
            getLifecycle().addObserver(mPresenter);
        // The default back button is set first so that initTitleBar can replace it.
        initDefaultTitle();
        initTitleBar(mTitleBar);
        View view = null;
        // A layout id of 0 or less means no content view, and initViews then gets null for both
        // the view and the binding.
        if (getLayoutRes() > 0) {
            // With a null parent the root's layout_ attributes are not applied, so addView gives
            // it the container's default params.
            view = getLayoutInflater().inflate(getLayoutRes(), null);
            if (isUseDataBinding()) {
                mViewDataBinding = DataBindingUtil.bind(view);  // 绑定 view 的 DataBinding
            }
            mDetailContainer.addView(view);
        }
        // The dialog is created last, so show or hide calls made before this point hit the null
        // checks and do nothing.
        timeOutProgressDialog = new TimeOutProgressDialog(this, "", 10000);
        initViews(view, mViewDataBinding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
        }
    }

    /** @param view  填充到详情容器中的内容 view，没有布局时为 null */
    public abstract void initViews(View view, ViewDataBinding viewDataBinding);
    public abstract T createPresenter();
    public abstract int getLayoutRes();
    public boolean isUseDataBinding() {
        return false;
    }

    public void hideProcessDialog() {
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
        }
    }

    public void showProcessDialog() {
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.showProcessProgress();
        }
    }
}
