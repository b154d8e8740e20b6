/*
 * One page of rows plus a flag for further pages; the caller's list is stored as given, not
 * copied.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class PageData<T> {

    public final boolean hasMore;

    public final List<T> rows;

    public PageData(boolean hasMore, List<T> rows) {
        this.hasMore = hasMore;
        this.rows = rows;
    }

}
