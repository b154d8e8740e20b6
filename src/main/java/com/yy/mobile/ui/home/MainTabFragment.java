package com.yy.mobile.ui.home;

import com.yy.mobile.ui.widget.pager.PagerFragment;

/**
 * 主页页签的Fragment
 */
public abstract class MainTabFragment extends PagerFragment {

    /**
     * 页签显示本Fragment时回调<br/>
     * 可以在这里刷新页面内容
     */
    public void onTabShow() {
    }

    /**
     * 点击了已经处于选中状态的Tab时回调<br/>
     */
    public void onDoubleSelected() {
    }

}
