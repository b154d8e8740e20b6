/*
 * Declares the row kinds used in the user-center list and reports five view types, so the type
 * values 1 to 4 all stay below the count.
 */
package com.yy.mobile.ui.accounts.items;

import com.yy.mobile.list.ArrayListAdapter;

public class UserCenterAdapter extends ArrayListAdapter {

    public final static int VIEW_TYPE_HEAD_USER_INFO = 1;
    public final static int VIEW_TYPE_HEAD_BUTTONS_ITEM =2;
    public final static int VIEW_TYPE_TAG_ITEM = 3;
    public final static int VIEW_TYPE_MENU_ITEM = 4;
    public final static int TOTAL = 5;

    @Override
    public int getViewTypeCount() {
        return TOTAL;
    }

}
