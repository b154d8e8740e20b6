/*
 * Request for the medals of several other users; the ids travel as one comma-separated string, and
 * the whole request object is serialized to JSON as its protocol bytes.
 */
package com.garvato.business.user;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

import java.util.List;

public class GetMedalOtherUserMutiReq extends YypRequest<GetMedalOtherUserMutiReq.Data> {

    public GetMedalOtherUserMutiReq() {
        super(GetMedalOtherUserMutiReq.class.getSimpleName());
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        // getBytes() without a charset uses the platform default encoding.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    static final class Data {

        public final String otherUidList;

        public Data(List<Long> otherUidList) {
            this.otherUidList = StringUtils.join(otherUidList, ",");
        }
    }
}
