/*
 * Click listener for one chart row that passes each tap through ClickEventHook before acting on
 * it. The join point is built once at class load. onClick wraps the listener, the view and a
 * per-click join point in a TuhaoClickClosure. When the hook runs it, handleClick broadcasts the
 * row's tuhaoId to IGameVoiceClient clients as onClickTuhaoItem.
 */
package com.garvato.business.heartguard.view.adapter;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;
import com.ixnofen.databinding.ItemTuhaoHeartBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TuhaoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final TuhaoChartAdapter adapter;
    final ItemTuhaoHeartBinding binding;

    static {
        createJoinPoints();
    }

    TuhaoClickListener(TuhaoChartAdapter adapter, ItemTuhaoHeartBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("TuhaoChartAdapter.java", TuhaoClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.heartguard.view.adapter.TuhaoChartAdapter$1",
                        "android.view.View", "v", "", "void"), 93);
    }

    @Override
    public void onClick(View view) {
        // The click hook decides whether handleClick is run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order must match the index casts in TuhaoClickClosure.run: listener, view, then join
        // point.
        Object[] state = {this, view, point};
        hook.clickFilterHook(view, new TuhaoClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(TuhaoClickListener listener, View view, JoinPoint point) {
        // The id is read from the binding at click time. Default-built padding items have id 0 and
        // are skipped, so tapping an empty seat sends nothing.
        if (listener.binding.getTuhaoItem().getTuhaoId() != 0L) {
            CoreManager.notifyClients(IGameVoiceClient.class, "onClickTuhaoItem",
                    Long.valueOf(listener.binding.getTuhaoItem().getTuhaoId()));
        }
    }
}
