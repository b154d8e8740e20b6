/*
 * Defines a YYP request whose payload is a single platform string. getProtocol serializes the
 * whole request object, payload included, to JSON and returns its bytes as the request body.
 */
package com.garvato.business.strategy.gameservice;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryExternalTagsReq extends YypRequest<QueryExternalTagsReq.Data> {

    public QueryExternalTagsReq(){
        // The simple class name is passed to the YypRequest constructor, so renaming this class
        // changes the value the base class receives.
        super(QueryExternalTagsReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // String.getBytes() without a charset uses the platform default, which is UTF-8 on
        // Android.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static final class Data{
        public final String platform;
        public Data(String platform){
            this.platform = platform;
        }
    }
}
