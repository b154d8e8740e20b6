/*
 * Paged request type whose Data holds a page number and a page size, both mutable ints that
 * default to zero.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

//语音轻签列表的数据请求
public class PrivateCallCardReq extends YypRequest {

    @DontProguardClass
    public static final class Data {
        public int pageNum;
        public int pageSize;
    }

}
