/*
 * Closure that the lifecycle aspect invokes to run the real creation code. run ignores its
 * argument and passes the saved activity, bundle and join point to onCreateBody.
 */
package com.yy.mobile.ui.auction;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuctionDetailsActivity$OnCreateClosure
extends AroundClosure {
    public AuctionDetailsActivity$OnCreateClosure(Object[] arrobject) {
        super(arrobject);
    }

    @Override
    public Object run(Object[] arrobject) {
        Object[] arrobject2 = this.state;
        AuctionDetailsActivity.onCreateBody((AuctionDetailsActivity)arrobject2[0], (Bundle)arrobject2[1], (JoinPoint)arrobject2[2]);
        return null;
    }
}
