/*
 * Request for a moment album; the name is the class's simple name, QueryMomentAlbumReq, and the
 * payload type is fixed to Data.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class QueryMomentAlbumReq extends YypRequest<QueryMomentAlbumReq.Data> {
    public QueryMomentAlbumReq() {
        // Renaming this class changes the string passed to YypRequest.
        super(QueryMomentAlbumReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        /**
         * Both fields are final, so each Data is built once through the constructor with seeUid
         * and size.
         */
        public final long seeUid;
        public final int size;

        public Data(long seeUid, int size) {
            this.seeUid = seeUid;
            this.size = size;
        }
    }
}
