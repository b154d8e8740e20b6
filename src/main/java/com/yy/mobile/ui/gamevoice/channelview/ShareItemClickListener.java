/*
 * Click listener for one grid cell that does not call the adapter directly. onClick builds a join
 * point, packs it with itself and the view into a closure, and hands that closure to
 * ClickEventHook.clickFilterHook. When the closure runs, onClick_aroundBody0 forwards the item to
 * InviteAdapter.onShareClick. The static join-point description is built once when the class
 * loads.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ShareItemClickListener implements View.OnClickListener{
    final ShareDialog.InviteAdapter adapter;
    final ShareItem item;
    ShareItemClickListener(ShareDialog.InviteAdapter adapter, ShareItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    /**
     * Describes the onClick execution for the hook; set once by preClinit and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {preClinit();}
    private static void preClinit(){Factory factory = new Factory("ShareDialog.java", ShareItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channelview.ShareDialog$InviteAdapter$1", "android.view.View", "view", "", "void"), 291);}
    /**
     * The real click body, reached only through the closure's run.
     */
    static final void onClick_aroundBody0(ShareItemClickListener listener,View view,JoinPoint jp){listener.adapter.onShareClick(listener.item);}
    @Override
    public void onClick(View view) {
        // 经 ClickEventHook 切面分发点击
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Order matters: ShareItemClickListenerClosure1.run reads listener, view and join point
        // back from indexes 0, 1 and 2.
        Object[] state = new Object[]{this,view,joinPoint};
        hook.clickFilterHook(view,new ShareItemClickListenerClosure1(state).linkClosureAndJoinPoint(0x11010));
    }
}
