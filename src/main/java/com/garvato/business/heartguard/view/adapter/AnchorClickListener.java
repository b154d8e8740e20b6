/*
 * Click listener for one anchor row that sends each tap through ClickEventHook before selecting
 * that anchor. The join point is created once at class load. onClick packs the listener, the view
 * and a per-click join point into an AnchorClickClosure. When the hook runs it, handleClick
 * records the anchor in the adapter and asks the heart guard service to select it.
 */
package com.garvato.business.heartguard.view.adapter;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AnchorClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final HeartAnchorAdapter adapter;
    final ChannelUserInfo anchor;

    static {
        createJoinPoints();
    }

    AnchorClickListener(HeartAnchorAdapter adapter, ChannelUserInfo anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("HeartAnchorAdapter.java", AnchorClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.heartguard.view.adapter.HeartAnchorAdapter$1",
                        "android.view.View", "v", "", "void"), 100);
    }

    @Override
    public void onClick(View view) {
        // The click hook decides whether handleClick is run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The index order must match the casts in AnchorClickClosure.run: listener, view, then
        // join point.
        Object[] state = {this, view, point};
        hook.clickFilterHook(view, new AnchorClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(AnchorClickListener listener, View view, JoinPoint point) {
        // Unlike setCurrentUserId, this assignment does not refresh rows; the selection circle
        // follows the new id on the next bind.
        listener.adapter.currentUserId = listener.anchor.userId;
        CoreManager.getGameVoiceSupport().getHeartGuardService().selectAnchor(listener.adapter.currentUserId);
    }
}
