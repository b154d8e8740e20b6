/*
 * Request named QueryPiazzaBCTabReq, built empty or with ver and ditch, which go into the
 * package-private Params and are serialized with the whole request.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryPiazzaBCTabReq extends YypRequest<QueryPiazzaBCTabReq.Params> {
    @Override
    @NonNull
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    static final class Params {
        final String ver;
        final String ditch;

        public Params(String ver, String ditch) {
            this.ver = ver;
            this.ditch = ditch;
        }
    }

    public QueryPiazzaBCTabReq() {
        super("QueryPiazzaBCTabReq");
    }

    /**
     * This constructor takes ditch first but Params takes ver first, so the arguments are swapped
     * when passed on; keep that order when adding parameters.
     */
    public QueryPiazzaBCTabReq(String ditch, String ver) {
        super("QueryPiazzaBCTabReq");
        setData(new Params(ver, ditch));
    }
}
