package com.yy.mobile.ui.im.item;

import android.view.View;
import android.widget.TextView;

/**
 * The unread badge of the message-list rows: hidden below the least count worth showing, the
 * number itself up to 99, "99+" above.
 */
public class ShowCountUtil {
    private static final int MAX_SHOWN = 99;

    public static void applyUnreadCount(TextView badge, int count, int leastShown) {
        if (badge == null) {
            return;
        }
        if (count < leastShown) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(count > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(count));
    }
}
