/*
 * Forwards each click to the auction page's onBackPressed, so clicks take the same draft-saving
 * exit path.
 */
package com.yy.mobile.ui.auction;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(StartAuctionActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.onBackPressed();
    }

    private final StartAuctionActivity outer;
}
