/*
 * Integer view-type codes for the search list's row kinds, numbered 1 to 7 with no duplicates so
 * each kind can be told apart.
 */
package com.yy.mobile.ui.search.item;

public class SearchItemType {

    /**
     * 热门频道
     **/
    public static final int SEARCH_HOT_CHANNEL_ITEM = 1;

    public static final int SEARCH_RESULT_TITLE_ITEM = 2;

    public static final int SEARCH_PIAZZA_ITEM = 3;

    /**
     * 热门搜索和搜索记录
     **/
    public static final int SEARCH_HOME_TITLE_ITEM = 4;

    public static final int SEARCH_TAG_LIST_ITEM = 5;

    public static final int SEARCH_TIP_ITEM = 6;

    public static final int SEARCH_RECOMMEND_ITEM = 7;

}
