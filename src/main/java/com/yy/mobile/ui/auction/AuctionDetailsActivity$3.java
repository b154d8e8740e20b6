/*
 * Click listener that asks for the auction's channel info again and then shows the loading state.
 * onClick does not do this work directly. It builds a join point and hands the click filter aspect
 * a closure holding this listener, the view and that join point. The aspect may then run
 * onClickBody through that closure.
 */
package com.yy.mobile.ui.auction;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuctionDetailsActivity$3
implements View.OnClickListener {
    private static JoinPoint.StaticPart methodJoinPoint = null;
    final AuctionDetailsActivity activity;

    static {
        AuctionDetailsActivity$3.initJoinPoints();
    }

    AuctionDetailsActivity$3(AuctionDetailsActivity auctionDetailsActivity) {
        this.activity = auctionDetailsActivity;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AuctionDetailsActivity.java", AuctionDetailsActivity$3.class);
        // The static description of the onClick execution is built once, in the static
        // initializer, and every click reuses it.
        methodJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.auction.AuctionDetailsActivity$3", "android.view.View", "v", "", "void"), 179);
    }

    static final void onClickBody(AuctionDetailsActivity$3 auctionDetailsActivity$3, View view, JoinPoint joinPoint) {
        // auctionId is read from the owning activity at click time, so the request uses whatever
        // initParams stored.
        CoreManager.getCore(GameVoiceAuctionClient.class).requestChannelInfo(auctionDetailsActivity$3.activity.auctionId);
        auctionDetailsActivity$3.activity.showLoading();
    }

    // The click passes through the click filter aspect, which then runs onClickBody
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The order here must match the casts in the closure's run: listener first, then view,
        // then join point.
        Object[] arrobject = new Object[]{this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new AuctionDetailsActivity$3$OnClickClosure(arrobject).linkClosureAndJoinPoint(69648));
    }
}
