/*
 * Square button listener that routes its click through ClickEventHook in the same way as grid
 * cells. When the closure runs, onClick_aroundBody0 invokes the action of the dialog's
 * mSquartItem. refresh attaches it only while a square item with a title exists.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ShareSquareClickListener implements View.OnClickListener{
    final ShareDialog dialog;
    ShareSquareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {preClinit();}
    private static void preClinit(){Factory factory = new Factory("ShareDialog.java", ShareSquareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channelview.ShareDialog$1", "android.view.View", "v", "", "void"), 158);}
    /**
     * Reads mSquartItem at click time, so a later setPlatForms that replaces the square item
     * changes what this button runs.
     */
    static final void onClick_aroundBody0(ShareSquareClickListener listener,View view,JoinPoint jp){listener.dialog.mSquartItem.getOnShare().onClick();}
    @Override
    public void onClick(View view) {
        // 经 ClickEventHook 切面分发点击
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Index order must match ShareSquareClickListenerClosure1.run: listener, view, join point.
        Object[] state = new Object[] {this,view,joinPoint};
        hook.clickFilterHook(view,new ShareSquareClickListenerClosure1(state).linkClosureAndJoinPoint(0x11010));
        }
    }
