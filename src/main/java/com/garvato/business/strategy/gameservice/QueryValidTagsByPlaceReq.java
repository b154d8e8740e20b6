/*
 * Defines a YYP request that asks for tags by place. The request carries platform, place and
 * version in its payload, and getProtocol sends the whole object as JSON bytes.
 * LegacyStrategyRepository.getTopTags fills it with the device, the page and a fixed "1.0.0".
 */
package com.garvato.business.strategy.gameservice;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryValidTagsByPlaceReq extends YypRequest<QueryValidTagsByPlaceReq.Data> {

    public QueryValidTagsByPlaceReq(){
        // The simple class name is passed to the YypRequest constructor, so renaming the class
        // changes that value.
        super(QueryValidTagsByPlaceReq.class.getSimpleName());
    }


    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static final class Data{
        public final String platform;
        public final String place;
        /**
         * Unlike the other two fields it is not final, so it can be replaced after construction.
         */
        public String version;
        public Data(String platform, String place, String version){
            this.platform = platform;
            this.place = place;
            this.version = version;
        }
    }
}
