package com.almefen.zhuiyin;

/**
 * Ids of the bindable variables and properties, as data binding numbers them (DataBinderMapperImpl's
 * BrIdNames gives the names of ids 0 to 22); only the ones the code names.
 */
public class BR {
    public static final int _all = 0;
}
