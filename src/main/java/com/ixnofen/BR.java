package com.ixnofen;

/**
 * Ids of this module's bindable variables and properties: the values its DataBinderMapperImpl's
 * InnerBrLookup gives these names (the same as com.almefen.zhuiyin.BR).
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int heartWord = 5;
    public static final int anchorNick = 6;
    public static final int anchorListModel = 7;
    public static final int user = 8;
    public static final int singleAnchorModel = 9;
}
