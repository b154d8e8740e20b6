package com.yy.mobile.ui.auction;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener. Every click that gets past the click filter aspect finishes the activity,
 * with no check on the data loaded.
 */
class AuctionDetailsActivity$Anon2
implements View.OnClickListener {
    private static JoinPoint.StaticPart methodJoinPoint = null;
    final AuctionDetailsActivity activity;

    static {
        AuctionDetailsActivity$Anon2.initJoinPoints();
    }

    AuctionDetailsActivity$Anon2(AuctionDetailsActivity auctionDetailsActivity) {
        this.activity = auctionDetailsActivity;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AuctionDetailsActivity.java", AuctionDetailsActivity$Anon2.class);
        // Built once per class load and reused for every click passed to the click filter aspect.
        methodJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.auction.AuctionDetailsActivity$2", "android.view.View", "v", "", "void"), 140);
    }

    static final void onClickBody(AuctionDetailsActivity$Anon2 auctionDetailsActivity$2, View view, JoinPoint joinPoint) {
        auctionDetailsActivity$2.activity.finish();
    }

    // The click passes through the click filter aspect, which then runs onClickBody
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] arrobject = new Object[]{this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new AuctionDetailsActivity$Anon2$OnClickClosure(arrobject).linkClosureAndJoinPoint(69648));
    }
}
