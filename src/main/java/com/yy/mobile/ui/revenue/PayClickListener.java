/*
 * Starts a charge when an amount row is tapped. onClick routes through ClickEventHook as an
 * AspectJ closure, and performClick runs once the hook invokes it. performClick takes the row's
 * RevenueConfig from the adapter and asks ChargeCore for a charge on the fragment's current
 * payChannel. It then flatMaps the response into a pay call through PayRequestFunction and
 * delivers the outcome on the main thread to PayResultConsumer or PayErrorConsumer. The stream is
 * bound to end when the hosting activity is destroyed.
 */
package com.yy.mobile.ui.revenue;

import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.RevenueConfig;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayClickListener implements View.OnClickListener {
    final ChargeAmountFragment fragment;
    final ChargeAmountFragment.AmountAdapter adapter;
    /**
     * The adapter position captured at bind time; the item is looked up with it only when the
     * click actually runs.
     */
    final int position;

    PayClickListener(ChargeAmountFragment fragment, ChargeAmountFragment.AmountAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Filled once by the static initializer below and shared by all row listeners.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    // Static part of the AspectJ join point for onClick.
    private static void initClickJoinPoint() {
        Factory factory = new Factory("ChargeAmountFragment.java", PayClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.revenue.ChargeAmountFragment$AmountAdapter$1", "android.view.View", "v", "", "void"), 164);
    }

    static {
        initClickJoinPoint();
    }

    @Override
    public void onClick(View view) {

        // The click body runs through ClickEventHook, which decides whether to proceed.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();

        // The order must match the casts in PayClickClosure.run.
        Object[] objects = {this, view, joinPoint};

        ProceedingJoinPoint proceedingJoinPoint = new PayClickClosure(objects).linkClosureAndJoinPoint(69648);
        aspect.clickFilterHook(view, proceedingJoinPoint);
    }

    static final void performClick(PayClickListener listener, View view, JoinPoint joinPoint) {
        // getItem returns null when the position is past the current list's end, and that value is
        // passed on as it is.
        RevenueConfig config = listener.adapter.getItem(listener.position);
        // chargeCurrency gets the channel selected at click time. Results are delivered on the
        // main thread because the consumers show toasts.
        CoreManager.getCore(ChargeCore.class)
                .chargeCurrency(config, listener.fragment.payChannel)
                .flatMap(new PayRequestFunction(listener))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(listener.adapter.mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new PayResultConsumer(listener),
                        new PayErrorConsumer(listener)
                );
    }
}
