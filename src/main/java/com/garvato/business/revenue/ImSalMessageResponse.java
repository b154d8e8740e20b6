/*
 * Decodes a wrapped revenue reply and turns its JSON body into a typed response. The base
 * constructor reads the header for uri. This constructor then unpacks the same bytes again from
 * the start: the override calls super to skip the header and then reads the result, version, app
 * id, command and JSON. getResponse chooses the response class from the command number.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;

@DontProguardClass
public class ImSalMessageResponse extends RevenueServiceResponse {
    public static final long URI = 4040225123L;
    public short version;
    public int result;
    public int appId;
    public int cmd;
    public String jsonMsg;

    public ImSalMessageResponse(byte[]bytes) {
        super(bytes);
        Unpack unpack=new Unpack(bytes);
        this.unmarshall(unpack);
    }

    public String getSeq() {
        // Parses the whole JSON only to read seq, and parses it again on every call.
        BaseRevenueResponse response =JsonParser.parseJsonObject(jsonMsg, BaseRevenueResponse.class);
        return response.seq;
    }

    public BaseRevenueResponse getResponse() {
        // Logs the full JSON body on each call.
        MLog.info("ImSalMessageResponse",jsonMsg);

        // Each known reply command maps to one class; any other command returns null, so callers
        // must check for it.
        if (cmd == 2021) {
            return JsonParser.parseJsonObject(jsonMsg, GetChargeCurrencyConfigResponse.class);
        } else if (cmd == 2022) {
            return JsonParser.parseJsonObject(jsonMsg, ChargeCurrencyResponse.class);
        } else if (cmd == GetPropsByAppIdResponse.CMD) {
            return JsonParser.parseJsonObject(jsonMsg, GetPropsByAppIdResponse.class);
        } else if (cmd == 2009) {
            return JsonParser.parseJsonObject(jsonMsg, ConsumeAndUseResponse.class);
        } else if (cmd == ToInfoResponse.CMD) {
            return JsonParser.parseJsonObject(jsonMsg, ToInfoResponse.class);
        } else if (cmd == 2006) {
            return JsonParser.parseJsonObject(jsonMsg, GetAnchorRecvPropsResponse.class);
        } else if (cmd == GetRecvPropsRecResponse.CMD) {
            return JsonParser.parseJsonObject(jsonMsg, GetRecvPropsRecResponse.class);
        } else if (cmd == 2042) {
            MLog.info("ConsumeMultiUserResponse","json=>"+jsonMsg);
            return JsonParser.parseJsonObject(jsonMsg, ConsumeMultiUserResponse.class);
        }

        return null;
    }

    @Override
    public void unmarshall(Unpack in) {
        super.unmarshall(in);
        // The reply has a 16-bit result ahead of version, a layout that differs from the
        // request's.
        result = in.popUint16().intValue();
        version = in.popUint8().shortValue();
        appId = in.popUint16().intValue();
        cmd = in.popUint16().intValue();
        jsonMsg = in.popString32();
    }

    @Override
    public void marshall(Pack out) {

    }
}
