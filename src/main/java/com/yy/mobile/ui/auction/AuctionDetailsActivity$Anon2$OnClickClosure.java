package com.yy.mobile.ui.auction;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuctionDetailsActivity$Anon2$OnClickClosure
extends AroundClosure {
    public AuctionDetailsActivity$Anon2$OnClickClosure(Object[] arrobject) {
        super(arrobject);
    }

    @Override
    public Object run(Object[] arrobject) {
        // Unpacks the state array in the order onClick packed it: listener, view, join point. It
        // then runs the close click body.
        Object[] arrobject2 = this.state;
        AuctionDetailsActivity$Anon2.onClickBody((AuctionDetailsActivity$Anon2)arrobject2[0], (View)arrobject2[1], (JoinPoint)arrobject2[2]);
        return null;
    }
}
