/*
 * Handles taps on the top bar's search button by routing them through the ClickEventHook aspect.
 * onClick builds a join point from the static part prepared at class load. It packs this listener,
 * the view and the join point into a SearchClickClosure for clickFilterHook. The body opens the
 * search screen from the clicked view's context, and it runs only if the hook invokes that
 * closure.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击进入搜索页。
 */
class SearchClickListener implements View.OnClickListener {
    final HotChatTopBarItem.BannerHolder holder;

	SearchClickListener(HotChatTopBarItem.BannerHolder holder) {
        this.holder = holder;
    }

    static final void onClickBody(SearchClickListener ajc$this, View v, JoinPoint jp) {
        // Takes the context from the clicked view, so the listener needs no Context of its own.
        NavigationUtils.toSearchActivity(v.getContext());
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    @Override
    public void onClick(View view) {
        Object ajc_this = this;
        JoinPoint jp = Factory.makeJP(clickJoinPoint, ajc_this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = new Object[] {ajc_this, view, jp};
        aspect.clickFilterHook(view, new SearchClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    
    // 织入生成的onClick连接点静态信息
    private static void preClinit(){
    	Factory factory = new Factory("HotChatTopBarItem.java", SearchClickListener.class);
    	MethodSignature sign = factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.HotChatTopBarItem$BannerHolder$1", "android.view.View", "v", "", "void");
    	clickJoinPoint = factory.makeSJP("method-execution", sign, 57);
    }
    static {
    	// Sets clickJoinPoint once, before the first onClick can run.
    	preClinit();
    }
    
}
