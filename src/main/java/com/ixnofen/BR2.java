package com.ixnofen;

/** Ids of the bindable variables of this module's binding classes; the same values as com.almefen.zhuiyin.BR. */
public class BR2 {
    public static final int _all = 0;
    public static final int anchorListModel = 1;
    public static final int anchorNick = 2;
    public static final int heartWord = 3;
    public static final int item = 4;
    public static final int singleAnchorModel = 5;
    public static final int tuhaoScore = 6;
    public static final int user = 7;
}
