/*
 * Handles taps on the top bar's history button by routing them through the ClickEventHook aspect.
 * onClick builds a join point from the static part set up when the class loads. It packs this
 * listener, the view and the join point into a HistoryClickClosure and passes it to
 * clickFilterHook. The click body pushes K_SHOW_DIALOG with true through RxUtils, and it runs only
 * if the hook invokes that closure.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.RxUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击显示历史房间信息。
 */
class HistoryClickListener implements View.OnClickListener {

    final HotChatTopBarItem.BannerHolder holder;

	HistoryClickListener(HotChatTopBarItem.BannerHolder holder) {
        this.holder = holder;
    }

        static final void onClickBody(HistoryClickListener ajc$this, View v, JoinPoint jp){
            RxUtils.instance().push("K_SHOW_DIALOG",true);
        }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    @Override
    public void onClick(View view) {
        Object ajc_this = this;
        JoinPoint jp = Factory.makeJP(clickJoinPoint, ajc_this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = new Object[] {ajc_this, view, jp};
        aspect.clickFilterHook(view, new HistoryClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    
    // 织入生成的onClick连接点静态信息
    private static void preClinit(){
    	Factory factory = new Factory("HotChatTopBarItem.java", HistoryClickListener.class);
    	MethodSignature sign = factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.HotChatTopBarItem$BannerHolder$2", "android.view.View", "v", "", "void");
    	// The static part is built once and shared by every instance's join points.
    	clickJoinPoint = factory.makeSJP("method-execution", sign, 63);
    }
    static {
    	// Runs at class load so clickJoinPoint is set before any onClick call; otherwise makeJP
    	// would receive null.
    	preClinit();
    }
    
}
