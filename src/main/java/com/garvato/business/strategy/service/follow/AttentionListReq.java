/*
 * Paged request named "QueryAttentionsReqByPageReq", typed to its nested Data, which carries the
 * user id, page size and page number.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

/**
 * 个人中心-关注总列表详情
 */
@DontProguardClass
public class AttentionListReq extends GmJSONRequest<AttentionListReq.Data> {

    public static final String URL = "QueryAttentionsReqByPageReq";

    @DontProguardClass
    public static class Data {
        public long uid;
        public int pageSize;
        public int pageNo;

        /**
         * Prints all three fields, so a logged request shows which page and size were asked for
         * which uid.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "uid=" + uid +
                    ", pageSize=" + pageSize +
                    ", pageNo=" + pageNo +
                    '}';
        }
    }

    public AttentionListReq() {
        super(URL);
    }
}
