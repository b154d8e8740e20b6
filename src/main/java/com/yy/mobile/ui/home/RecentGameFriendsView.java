package com.yy.mobile.ui.home;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container for the recent game partners screen (RecentGamePartnerActivity). No file in the
 * tree names what it lists or where the list comes from, so it holds no rows of its own.
 */
public class RecentGameFriendsView extends FrameLayout {

    public RecentGameFriendsView(Context context) {
        super(context);
    }
}
