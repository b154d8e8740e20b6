/*
 * Click handler for one pager image: it ties a holder to the background shown in that image, and
 * on tap it passes that background to the holder's listener if one is set.
 */
package com.yy.mobile.ui.widget.userinfo;

import android.view.View;

import com.yy.mobilevoice.common.proto.user.YypUser;

class PagerHolderClickListener implements View.OnClickListener {
    final PhotoBackgroundView.PagerHolder pagerHolder;
    final YypUser.PhotoBackground background;

    PagerHolderClickListener(PhotoBackgroundView.PagerHolder pagerHolder, YypUser.PhotoBackground background) {
        this.pagerHolder = pagerHolder;
        this.background = background;
    }

    @Override
    public void onClick(final View view) {
        if (pagerHolder.mListener != null) {
            pagerHolder.mListener.onPicClicked(background);
        }
    }
}
