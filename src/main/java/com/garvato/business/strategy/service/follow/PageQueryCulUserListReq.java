/*
 * Paged request typed to its nested Data of user id, page size and page number, passing its name
 * as a string literal rather than through a URL constant.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class PageQueryCulUserListReq extends GmJSONRequest<PageQueryCulUserListReq.Data> {


    @DontProguardClass
    public static class Data {
        public long uid;
        public int pageSize;
        public int pageNo;

        @Override
        public String toString() {
            return "Data{" +
                    "uid=" + uid +
                    ", pageSize=" + pageSize +
                    ", pageNo=" + pageNo +
                    '}';
        }
    }

    public PageQueryCulUserListReq() {
        super("PageQueryCulUserListReq");
        // Appends System.nanoTime() to the name, so instances built at different moments carry
        // different context strings, e.g. "PageQueryCulUserListReq-123456".
        setContext("PageQueryCulUserListReq" + "-" + System.nanoTime());
    }
}
