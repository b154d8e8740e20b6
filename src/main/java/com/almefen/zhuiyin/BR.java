package com.almefen.zhuiyin;

/**
 * Ids of the bindable variables and properties (as data binding generates them). The ids the
 * binding classes write as numbers (10 to 22) are left to them; these names take the values that
 * androidx.databinding.library.baseAdapters.BR and com.ixnofen.BR2 give them too.
 */
public class BR {
    public static final int _all = 0;
    public static final int anchorListModel = 1;
    public static final int anchorNick = 2;
    public static final int heartWord = 3;
    public static final int item = 4;
    public static final int singleAnchorModel = 5;
    public static final int tuhaoScore = 6;
    public static final int user = 7;
}
