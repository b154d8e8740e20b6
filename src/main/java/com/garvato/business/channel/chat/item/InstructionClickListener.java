/*
 * Routes taps on the operation-guide card through the ClickEventHook aspect. onClick makes a join
 * point from the signature built once in the static initializer. It wraps the join point, this
 * listener and the view in an InstructionClickClosure and hands that to clickFilterHook. The
 * card's callback runs in performClick, and only if the hook calls run on the closure.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InstructionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("ChannelInstructionItem.java", InstructionClickListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelInstructionItem$1",
                        "android.view.View", "view", "", "void"),
                67);
    }

    final ChannelInstructionItem owner;

    InstructionClickListener(ChannelInstructionItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        {
            // The element order must match the casts in InstructionClickClosure.run.
            Object[] array = {this, v, joinPoint};
            aspectOf.clickFilterHook(v, new InstructionClickClosure(array).linkClosureAndJoinPoint(69648));
            return;
        }
    }

    static final void performClick(InstructionClickListener listener, View view, JoinPoint joinPoint) {
        // A null callback makes the tap do nothing.
        if (listener.owner.callback != null) {
            listener.owner.callback.onClickChannelInstructionItem();
        }
    }
}
