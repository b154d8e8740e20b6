/*
 * One page of call cards for a list, with hasMore telling whether another page can be requested.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class CallSquareInfo {
    public List<CallCardInfo> rows;     //列表
    public boolean hasMore;            //是否有更多数据

    public boolean hasMore() {
        return hasMore;
    }

}
