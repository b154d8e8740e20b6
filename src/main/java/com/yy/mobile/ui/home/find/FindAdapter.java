/*
 * Find-page list adapter with five row kinds, VIEW_TYPE_ 0 to 4; getViewTypeCount reports TOTAL,
 * so a new type must raise it.
 */
package com.yy.mobile.ui.home.find;

import com.yy.mobile.list.ArrayListAdapter;

public class FindAdapter extends ArrayListAdapter {
    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_TOP_TAG = 1;
    public static final int VIEW_TYPE_GAME_GUILD = 2;
    public static final int VIEW_TYPE_HOT_GUILD = 3;
    public static final int VIEW_TYPE_WEB = 4;

    public static final int TOTAL = 5;

    @Override
    public int getViewTypeCount() {
        return TOTAL;
    }
}
