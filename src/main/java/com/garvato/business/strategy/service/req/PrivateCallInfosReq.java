/*
 * Declares a YypRequest typed to Data, whose only field is a pageSize fixed at construction; the
 * request class has no constructor of its own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 最近私密通话用户请求
 */
public class PrivateCallInfosReq extends YypRequest<PrivateCallInfosReq.Data> {
    @DontProguardClass
    public static final class Data {
        public final int pageSize;

        public Data(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
