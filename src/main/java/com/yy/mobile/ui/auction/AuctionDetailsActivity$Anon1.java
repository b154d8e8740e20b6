package com.yy.mobile.ui.auction;

import android.text.TextUtils;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the auction image. It opens the full photo only when details have loaded and hold a
 * non-empty pic url.
 */
class AuctionDetailsActivity$Anon1
implements View.OnClickListener {
    private static JoinPoint.StaticPart methodJoinPoint = null;
    final AuctionDetailsActivity activity;

    static {
        AuctionDetailsActivity$Anon1.initJoinPoints();
    }

    AuctionDetailsActivity$Anon1(AuctionDetailsActivity auctionDetailsActivity) {
        this.activity = auctionDetailsActivity;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AuctionDetailsActivity.java", AuctionDetailsActivity$Anon1.class);
        // Built once per class load and reused for every click passed to the click filter aspect.
        methodJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.auction.AuctionDetailsActivity$1", "android.view.View", "v", "", "void"), 129);
    }

    static final void onClickBody(AuctionDetailsActivity$Anon1 auctionDetailsActivity$1, View view, JoinPoint joinPoint) {
        // Until onGetAuctionDetails has stored data with a pic, the click does nothing.
        if (auctionDetailsActivity$1.activity.mCurrentData != null && !TextUtils.isEmpty(auctionDetailsActivity$1.activity.mCurrentData.pic)) {
            NavigationUtils.toPhotoDisplay(auctionDetailsActivity$1.activity.getContext(), auctionDetailsActivity$1.activity.mCurrentData.pic);
        }
    }

    // The click passes through the click filter aspect, which then runs onClickBody
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] arrobject = new Object[]{this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new AuctionDetailsActivity$Anon1$OnClickClosure(arrobject).linkClosureAndJoinPoint(69648));
    }
}
