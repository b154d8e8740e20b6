/*
 * Forwards clicks on the edit button to the owning item's listener, passing that item's card info.
 * Each click is wrapped in a join point and a closure and handed to ClickEventHook, which decides
 * whether handleClick runs. handleClick does nothing when the item was built without a listener.
 */
package com.yy.mobile.ui.call.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCallCardItem$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCallCardItem owner;

    static {
        // Builds the static join-point description once, before any click can need it.
        ajc$preClinit();
    }

    MyCallCardItem$2(MyCallCardItem myCallCardItem) {
        this.owner = myCallCardItem;
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("MyCallCardItem.java", MyCallCardItem$2.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.item.MyCallCardItem$2", "android.view.View", "v", "", "void"), 74);
    }

    static final void handleClick(MyCallCardItem$2 myCallCardItem$2, View view, JoinPoint joinPoint) {
        // Owner fields are read at click time, so later changes to the item's card or listener are
        // seen.
        if (myCallCardItem$2.owner.mListener != null) {
            myCallCardItem$2.owner.mListener.onClickEditCard(myCallCardItem$2.owner.mMyCallCardInfo);
        }
    }

    @Override
    public void onClick(View view) {
        // the click passes through ClickEventHook's filter before handleClick runs
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The closure reads this array by position: listener, view, then join point.
        Object[] objectArray = new Object[]{this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MyCallCardItem$2$AjcClosure1(objectArray).linkClosureAndJoinPoint(69648));
    }
}
