/*
 * Grid adapter for uncommon characters with a single view type; hasData reports whether any items
 * are loaded.
 */
package com.yy.mobile.ui.accounts;

import com.yy.mobile.list.ArrayListAdapter;

/**
 * <p> 生僻字列表
 */
public class GameNickAdapter extends ArrayListAdapter {

    public static final int TOTAL = 1;

    public static final int VIEW_TYPE_ITEM = 0;

    public boolean hasData() {
        return getCount() > 0;
    }

    @Override
    public int getViewTypeCount() {
        return TOTAL;
    }
}
